/*
 * Keeps one report row's operator image and its three texts as public final fields. A concrete
 * subclass fills them once through the protected constructor.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a row of the operator-wise recharge report (adapter_status_wise_recharge_report).
 */
public abstract class AdapterStatusWiseRechargeReportBaseBinding extends ViewDataBinding {

    public final ImageView imgOperator;

    public final TextView txtOperator;

    public final TextView txtAmount;

    public final TextView txtCount;

    /**
     * txtOperator, txtAmount and txtCount are all TextViews, so their argument order alone decides
     * which text goes where.
     */
    protected AdapterStatusWiseRechargeReportBaseBinding(Object component, View root, int fieldCount
            , ImageView imgOperator, TextView txtOperator, TextView txtAmount, TextView txtCount) {
        super(component, root, fieldCount);

        this.imgOperator = imgOperator;
        this.txtOperator = txtOperator;
        this.txtAmount = txtAmount;
        this.txtCount = txtCount;
    }
}
