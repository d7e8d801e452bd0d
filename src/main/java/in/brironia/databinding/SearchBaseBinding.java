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
 * Views of a search layout. The fields are named after the views they hold.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

    public final Button btnShow;

    public final AutoCompleteTextView editMemberId;
    public final ImageView imgDataNotFound;
    public final RecyclerView listView;
    public final LinearLayout layoutHeader;
    public final TextView txtFromDate;
    public final TextView txtToDate;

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
        // btnShow, editMemberId and imgDataNotFound come from the first three parameters.
        // listView and layoutHeader come from the parameters of the same names.
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.editMemberId = editMemberId;
        this.imgDataNotFound = imgDataNotFound;
        this.listView = listView;
        this.layoutHeader = layoutHeader;
        // txtFromDate takes the parameter named txtFromDate and txtToDate takes txtToDate, the last
        // one.
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}
