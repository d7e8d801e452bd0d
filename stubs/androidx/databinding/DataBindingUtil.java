// Stand-in for the androidx.databinding runtime (no registry serves it): inflates or sets a
// layout and hands its root to the app's generated in.brironia.DataBinderMapperImpl (and the
// mappers it names as dependencies) to build the binding.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private static List<DataBinderMapper> sMappers;

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName("in.brironia.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
                sMappers.add(app);
                sMappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binder mapper", e);
            }
        }
        return sMappers;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }
}
