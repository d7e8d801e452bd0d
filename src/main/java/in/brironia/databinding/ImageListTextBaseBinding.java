/*
 * Abstract ViewDataBinding base exposing an ImageView, a RecyclerView and a title TextView as
 * public final fields. Each field is set once in the constructor, after ViewDataBinding receives
 * component, root and fieldCount.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListTextBaseBinding extends ViewDataBinding {


    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    protected ImageListTextBaseBinding(Object component, View root, int fieldCount
            , ImageView imageView, RecyclerView recyclerView, TextView titleText) {
        super(component, root, fieldCount);

        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
