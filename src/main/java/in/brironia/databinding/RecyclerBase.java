/*
 * Abstract ViewDataBinding base that keeps two buttons, three edit fields and three image views as
 * public final fields for callers to reach directly.
 */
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
 * Base of the recharge screen binding (new_recharge_screen). It exposes its buttons, inputs and
 * tab icons as public final fields, under the names NewRechargeActivity uses.
 */
public abstract class RecyclerBase extends ViewDataBinding {
    /**
     * Set from the constructor argument of the same name; it is null if the subclass passes null.
     */
    public final Button btnClear;

    public final Button btnProceed;

    public final EditText editAmount;

    public final EditText editNumber;

    public final EditText txtOperator;

    public final ImageView imgPostpaid;

    public final ImageView imgDth;

    public final ImageView imgMobile;
    protected RecyclerBase(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnClear
      , Button btnProceed
      , EditText editAmount
      , EditText editNumber
      , EditText txtOperator
      , RecyclerView listView
      , ImageView imgDataNotFound
      , SwipeRefreshLayout materialSwipeRefreshLayout
      , ImageView imgPostpaid
      , ImageView imgDth
      , ImageView imgMobile
      , TextView txtFromDate
      , TextView txtToDate
      , TextView txtTotalCount
      , TextView txtBalanceTitle
    ) {
        // super() must run first; the eight fields are then each assigned once and cannot change,
        // so references callers hold stay valid for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.btnProceed = btnProceed;
        this.editAmount = editAmount;
        this.editNumber = editNumber;
        this.txtOperator = txtOperator;
        this.imgPostpaid = imgPostpaid;
        this.imgDth = imgDth;
        this.imgMobile = imgMobile;
    }

}
