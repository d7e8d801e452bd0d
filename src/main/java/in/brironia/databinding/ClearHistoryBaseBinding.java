/*
 * Abstract ViewDataBinding base exposing a title TextView, a LinearLayout container and a
 * RecyclerView as public final fields. The constructor passes component, root and fieldCount to
 * ViewDataBinding, then stores the views.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClearHistoryBaseBinding  extends ViewDataBinding {

    public final TextView titleText;

    /**
     * ClearHistoryBinding passes its slot 0 here, so in that binding container is the root view
     * itself.
     */
    public final LinearLayout container;

    public final RecyclerView recyclerView;

    protected ClearHistoryBaseBinding(Object component, View root, int fieldCount
            , TextView titleText, LinearLayout container,
                                      RecyclerView recyclerView) {
        super(component, root, fieldCount);

        this.titleText = titleText;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
