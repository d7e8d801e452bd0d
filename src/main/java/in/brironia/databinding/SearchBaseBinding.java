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
              Button btnSearch,
              AutoCompleteTextView editSearch,
              ImageView imgSearch,
              TextView txteditSearch,
              TextView txtEnterTac,
              TextView txtEnterWalletAddress,
              TextView txtRememberWallet,
              TextView txtTacDetails,
              TextView txtTwoStpAuth,
              RecyclerView listView,
              LinearLayout lytMemberID,
              TextView textView,
              TextView txtMemUnderLine,
              TextView txtToDate) {
        // button, autoComplete and image come from the first three parameters. recyclerView and
        // layout come from listView and lytMemberID.
        super(bindingComponent, root, localFieldCount);
        this.button = btnSearch;
        this.autoComplete = editSearch;
        this.image = imgSearch;
        this.recyclerView = listView;
        this.layout = lytMemberID;
        // textFirst takes the parameter named textView and textSecond takes txtToDate, the last
        // one.
        this.textFirst = textView;
        this.textSecond = txtToDate;
    }
}
