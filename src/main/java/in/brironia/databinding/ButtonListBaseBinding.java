/*
 * Abstract ViewDataBinding base that exposes a Button, an ImageView, a RecyclerView and two
 * TextViews as public final fields. Each field is set once in the constructor, after
 * ViewDataBinding receives component, root and fieldCount.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBaseBinding extends ViewDataBinding {

    public final Button button;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView firstText;
    public final TextView secondText;

    /**
     * firstText must come before secondText. Both are TextViews, so a swapped call compiles and
     * goes unnoticed.
     */
    protected  ButtonListBaseBinding(Object component, View root, int fieldCount
            , Button button, ImageView imageView, RecyclerView recyclerView, TextView firstText,
                                     TextView secondText) {
        super(component, root, fieldCount);

        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
