package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a search layout. The fields are named by role, not by their source ids.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

    public final Button button;

    public final AutoCompleteTextView autoComplete;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;
    public final TextView textFirst;
    public final TextView textSecond;

    protected SearchBaseBinding(Object bindingComponent, View root, int localFieldCount,
              Button btnShow,
              AutoCompleteTextView editMemberId,
              ImageView imgDataNotFound,
              TextView txteditSearch,
              TextView txtEnterTac,
              TextView txtEnterWalletAddress,
              TextView txtRememberWallet,
              TextView txtTacDetails,
              TextView txtTwoStpAuth,
              RecyclerView listView,
              LinearLayout layoutHeader,
              TextView txtFromDate,
              TextView txtMemUnderLine,
              TextView txtToDate) {
        // button, autoComplete and image come from the first three parameters. recyclerView and
        // layout come from listView and layoutHeader.
        super(bindingComponent, root, localFieldCount);
        this.button = btnShow;
        this.autoComplete = editMemberId;
        this.image = imgDataNotFound;
        this.recyclerView = listView;
        this.layout = layoutHeader;
        // textFirst takes the parameter named txtFromDate and textSecond takes txtToDate, the last
        // one.
        this.textFirst = txtFromDate;
        this.textSecond = txtToDate;
    }
}
