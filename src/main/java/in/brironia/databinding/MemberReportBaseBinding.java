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
 * Views of a member report layout. The fields are final, and named after the parameters they
 * come from.
 */
public abstract class MemberReportBaseBinding extends ViewDataBinding {

    public final Button btnShow;

    public final AutoCompleteTextView editMemberId;
    public final ImageView imgDataNotFound;
    public final RecyclerView listView;
    public final LinearLayout lytMemberID;
    public final Spinner spShowBy;
    public final TextView txtFromDate;
    public final TextView txtToDate;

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
        // The super constructor runs first. txtFromDate takes txtFromDate and txtToDate takes
        // txtToDate, the last parameter.
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.editMemberId = editMemberId;
        this.imgDataNotFound = imgDataNotFound;
        this.listView = listView;
        this.lytMemberID = lytMemberID;
        this.spShowBy = spShowBy;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}
