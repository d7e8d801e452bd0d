/*
 * Keeps the report's RecyclerView as a public final field that a subclass sets once through the
 * protected constructor, right after the ViewDataBinding super call receives component, root and
 * field count.
 */
package in.brironia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the operator-wise recharge report layout (activity_status_wise_recharge_report).
 */
public abstract class ActivityStatusWiseRechargeReportBinding extends ViewDataBinding {

    public final RecyclerView recyclerReport;

    protected ActivityStatusWiseRechargeReportBinding(Object component, View root, int fieldCount
            , RecyclerView recyclerReport) {
        super(component, root, fieldCount);

        this.recyclerReport = recyclerReport;
    }
}
