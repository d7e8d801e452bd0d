package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shared base for list screens. It exposes generic buttons, inputs and icons as public final
 * fields.
 */
public abstract class RecyclerBase extends ViewDataBinding {
    public final Button primaryButton;

    public final Button secondaryButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;
    /**
     * Three EditTexts and three ImageViews sit in fixed positions. Arguments of the same type can
     * be swapped without a compile error, so callers must follow this order.
     */
    protected RecyclerBase(Object _bindingComponent, View _root, int _localFieldCount
      , Button primaryButton
      , Button secondaryButton
      , EditText firstInput
      , EditText secondInput
      , EditText thirdInput
      , RecyclerView listView
      , ImageView imgDataNotFound
      , SwipeRefreshLayout materialSwipeRefreshLayout
      , ImageView firstIcon
      , ImageView secondIcon
      , ImageView thirdIcon
      , TextView txtFromDate
      , TextView txtToDate
      , TextView txtTotalCount
      , TextView txtBalanceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

}
