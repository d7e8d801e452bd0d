/*
 * Abstract ViewDataBinding base whose constructor takes the same nine views, in the same order, as
 * SenderSearchBaseBinding's constructor. It passes component, root and fieldCount to
 * ViewDataBinding.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract  class SenderDetailsBaseBinding extends ViewDataBinding {


    /**
     * layoutSenderDetails comes before layoutSender in this parameter list.
     */
    protected  SenderDetailsBaseBinding(Object component, View root, int fieldCount
            , EditText editSearchNumber, LinearLayout layoutSenderDetails, LinearLayout layoutSender,
                                      RecyclerView beneficiaryList,TextView txtAddBeneficiary,
                                      TextView txtConsumeLimit, TextView txtRemainingLimit,
                                      TextView txtSenderMobileNumber, TextView txtSenderName) {
        super(component, root, fieldCount);

    }
}
