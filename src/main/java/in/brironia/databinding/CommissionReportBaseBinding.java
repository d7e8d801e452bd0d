/*
 * Keeps the dashboard totals' eleven views as public final fields, set once by a subclass through
 * the protected constructor after the ViewDataBinding super call. The search button and the three
 * status tiles are typed as View, so any widget can back them, while the seven texts must be
 * TextViews.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the dashboard totals layout (fragment_roffer_commission): the date range, the search
 * button, the success/pending/fail tiles with their texts, the total sale and the commission.
 */
public abstract class CommissionReportBaseBinding extends ViewDataBinding {

    public final TextView txtFromDate;

    public final TextView txtToDate;

    public final View btnSearch;

    public final View layoutSuccess;

    public final View layoutPending;

    public final View layoutFail;

    public final TextView txtSuccess;

    public final TextView txtPending;

    public final TextView txtFail;

    public final TextView txtTotalSale;

    public final TextView txtCommission;

    /**
     * Argument order must match the field list. With seven same-typed TextViews, a swapped pair
     * such as txtSuccess and txtFail compiles unnoticed.
     */
    protected CommissionReportBaseBinding(Object component, View root, int fieldCount
            , TextView txtFromDate, TextView txtToDate, View btnSearch, View layoutSuccess, View layoutPending, View layoutFail, TextView txtSuccess, TextView txtPending, TextView txtFail, TextView txtTotalSale, TextView txtCommission) {
        super(component, root, fieldCount);

        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
        this.btnSearch = btnSearch;
        this.layoutSuccess = layoutSuccess;
        this.layoutPending = layoutPending;
        this.layoutFail = layoutFail;
        this.txtSuccess = txtSuccess;
        this.txtPending = txtPending;
        this.txtFail = txtFail;
        this.txtTotalSale = txtTotalSale;
        this.txtCommission = txtCommission;
    }
}
