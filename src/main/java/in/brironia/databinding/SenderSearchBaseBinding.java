/*
 * Abstract ViewDataBinding base exposing the sender search views as public final fields: a search
 * EditText, two LinearLayouts, a RecyclerView and five TextViews. The constructor passes
 * component, root and fieldCount to ViewDataBinding, then stores each argument in the field of the
 * same name.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class SenderSearchBaseBinding  extends ViewDataBinding {

    public final EditText editSearchNumber;

    public final LinearLayout layoutSender, layoutSenderDetails;

    public final RecyclerView beneficiaryList;

    public final TextView txtAddBeneficiary,txtConsumeLimit,txtRemainingLimit,txtSenderMobileNumber,txtSenderName;

    /**
     * Parameter order differs from field declaration order: layoutSenderDetails is taken before
     * layoutSender. Callers must follow the signature, not the field list.
     */
    protected SenderSearchBaseBinding(Object component, View root, int fieldCount
            , EditText editSearchNumber, LinearLayout layoutSenderDetails, LinearLayout layoutSender,
                                      RecyclerView beneficiaryList,TextView txtAddBeneficiary,
                                      TextView txtConsumeLimit, TextView txtRemainingLimit,
                                      TextView txtSenderMobileNumber, TextView txtSenderName) {
        super(component, root, fieldCount);

        this.editSearchNumber = editSearchNumber;
        this.layoutSender = layoutSender;
        this.layoutSenderDetails = layoutSenderDetails;
        this.beneficiaryList = beneficiaryList;
        this.txtAddBeneficiary = txtAddBeneficiary;
        this.txtConsumeLimit = txtConsumeLimit;
        this.txtRemainingLimit = txtRemainingLimit;
        this.txtSenderMobileNumber = txtSenderMobileNumber;
        this.txtSenderName = txtSenderName;
    }
}
