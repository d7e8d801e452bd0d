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
 * Views of the receive report layout. Three LinearLayouts are exposed, named by position rather
 * than by their source.
 */
public abstract class ReceiveReportBaseBinding extends ViewDataBinding  {

    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final Button button;
    public final ImageView image;
    public final LinearLayout layoutThird;
    public final RecyclerView recyclerView;
    public final Spinner spinner;
    public final TextView textFirst;
    public final TextView textSecond;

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
        // The super constructor runs first. layoutSecond takes rootLayout, the third parameter,
        // and layoutThird takes layoutListView.
        super(bindingComponent, root, localFieldCount);
        // layoutFirst takes linearLayoutReceiveText.
        this.layoutFirst = linearLayoutReceiveText;
        this.layoutSecond = rootLayout;
        this.button = btnShow;
        this.image = imgDataNotFound;
        this.layoutThird = layoutListView;
        this.recyclerView = listView;
        this.spinner = spType;
        this.textFirst = txtFromDate;
        this.textSecond = txtToDate;
    }
}
