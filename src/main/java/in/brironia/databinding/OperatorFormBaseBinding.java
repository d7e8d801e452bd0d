/*
 * Abstract ViewDataBinding base that exposes seven views as public final fields: a submit Button,
 * an ImageView, a container LinearLayout, a RecyclerView, an operator Spinner, and two TextViews
 * for a title and an amount. The constructor passes component, root and fieldCount to
 * ViewDataBinding, then assigns each view once.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OperatorFormBaseBinding extends ViewDataBinding {

    public final Button submitButton;
    public final ImageView imageView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Spinner operatorSpinner;
    public final TextView titleText;
    public final TextView amountText;

    /**
     * titleText comes before amountText. Both are TextViews, so a swapped call still compiles.
     */
    protected OperatorFormBaseBinding(Object component, View root, int fieldCount
            , Button submitButton, ImageView imageView, LinearLayout container, RecyclerView recyclerView,
                                      Spinner operatorSpinner, TextView titleText, TextView amountText) {
        super(component, root, fieldCount);

        this.submitButton = submitButton;
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.operatorSpinner = operatorSpinner;
        this.titleText = titleText;
        this.amountText = amountText;
    }
}
