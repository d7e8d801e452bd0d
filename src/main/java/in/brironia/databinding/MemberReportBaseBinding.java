package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a member report layout. The fields are final, and their names differ from the
 * parameters they come from.
 */
public abstract class MemberReportBaseBinding extends ViewDataBinding {

    public final Button button;

    public final AutoCompleteTextView autoComplete;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;
    public final Spinner spinner;
    public final TextView textFirst;
    public final TextView textSecond;

    protected MemberReportBaseBinding(Object bindingComponent, View root, int localFieldCount,
              Button btnShow,
              AutoCompleteTextView editMemberId,
              ImageView imgDataNotFound,
              RecyclerView listView,
              LinearLayout lytMemberID,
              Spinner spShowBy,
              TextView txtFromDate,
              TextView txtMemUnderLine,
              TextView txtToDate) {
        // The super constructor runs first. textFirst takes txtFromDate and textSecond takes
        // txtToDate, the last parameter.
        super(bindingComponent, root, localFieldCount);
        this.button = btnShow;
        this.autoComplete = editMemberId;
        this.image = imgDataNotFound;
        this.recyclerView = listView;
        this.layout = lytMemberID;
        this.spinner = spShowBy;
        this.textFirst = txtFromDate;
        this.textSecond = txtToDate;
    }
}
