/*
 * Abstract ViewDataBinding base that exposes a button, an image, a LinearLayout, a RecyclerView, a
 * spinner and two text views as public final fields. Each is assigned from the constructor
 * parameter of the same name, after the ViewDataBinding constructor has run.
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

public abstract class ReportListBaseBinding extends ViewDataBinding {

    public final Button btnShow;
    public final ImageView imgDataNotFound;
    public final LinearLayout layoutListView;
    public final RecyclerView listView;
    public final Spinner spType;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * ActivityBalRevReqReportBinding passes views in this order, laySpinner first. Swapping the
     * two LinearLayout or the two TextView arguments still compiles, so the order must be kept by
     * hand.
     */
    protected ReportListBaseBinding(Object bindingComponent, View root, int localFieldCount,
              LinearLayout laySpinner,
              Button btnShow,
              ImageView imgDataNotFound,
              LinearLayout layoutListView,
              RecyclerView listView,
              Spinner spType,
              TextView txtFromDate,
              TextView txtToDate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.imgDataNotFound = imgDataNotFound;
        this.layoutListView = layoutListView;
        this.listView = listView;
        this.spType = spType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}
