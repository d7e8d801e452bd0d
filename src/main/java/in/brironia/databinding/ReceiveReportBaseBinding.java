package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the receive report layout. Three LinearLayouts are exposed, named after the
 * parameters they come from.
 */
public abstract class ReceiveReportBaseBinding extends ViewDataBinding  {

    public final LinearLayout linearLayoutReceiveText;
    public final LinearLayout rootLayout;
    public final Button btnShow;
    public final ImageView imgDataNotFound;
    public final LinearLayout layoutListView;
    public final RecyclerView listView;
    public final Spinner spType;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    protected ReceiveReportBaseBinding(Object bindingComponent, View root, int localFieldCount,
          LinearLayout linearLayoutReceiveText,
          LinearLayout laySpinner,
          LinearLayout rootLayout,
          Button btnShow,
          LinearLayout dateFieldBackground,
          ImageView imgDataNotFound,
          LinearLayout layoutListView,
          RecyclerView listView,
          Spinner spType,
          TextView txtFromDate,
          TextView txtToDate
    ) {
        // The super constructor runs first. rootLayout takes the third parameter, and
        // layoutListView the parameter of the same name.
        super(bindingComponent, root, localFieldCount);
        // linearLayoutReceiveText takes the parameter of the same name.
        this.linearLayoutReceiveText = linearLayoutReceiveText;
        this.rootLayout = rootLayout;
        this.btnShow = btnShow;
        this.imgDataNotFound = imgDataNotFound;
        this.layoutListView = layoutListView;
        this.listView = listView;
        this.spType = spType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}
