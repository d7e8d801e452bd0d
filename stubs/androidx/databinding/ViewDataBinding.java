// Stand-in for the androidx.databinding runtime (no registry serves it), written from the app's
// generated binding classes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Layout-inclusion table; the app declares none. */
    public static class IncludedLayouts {
    }

    /**
     * Slot 0 is the root when its tag is "layout/..._0"; every descendant whose id is a key of
     * viewsWithIds goes to that slot (first match wins).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout") && ((String) tag).endsWith("_0")) {
            bindings[0] = root;
        }
        mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (view.getId() != View.NO_ID && index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    static ViewDataBinding getBinding(View root) {
        return BINDINGS.get(root);
    }

    public View getRoot() {
        return mRoot;
    }

    /** The app binds no expressions, so there is nothing to evaluate. */
    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    /** Runs the (empty) bindings at once. */
    protected void requestRebind() {
        executeBindings();
    }
}
