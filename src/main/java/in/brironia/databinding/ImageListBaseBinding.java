/*
 * Abstract ViewDataBinding base exposing an ImageView as dataNotFoundImage and a RecyclerView as
 * public final fields.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBaseBinding extends ViewDataBinding {

    public final ImageView dataNotFoundImage;

    public final RecyclerView recyclerView;

    /**
     * The dataNotFound argument is stored as dataNotFoundImage, after ViewDataBinding receives
     * component, root and fieldCount.
     */
    protected ImageListBaseBinding(Object component, View root, int fieldCount
            , ImageView dataNotFound, ImageView loginLogo,
                                   RecyclerView recyclerView) {
        super(component, root, fieldCount);

        this.dataNotFoundImage = dataNotFound;
        this.recyclerView = recyclerView;
    }

}
