/*
 * Holds the add-bank form's Button and six EditTexts as public final fields, and callers reach the
 * views through them. The constructor passes component, root and fieldCount to ViewDataBinding,
 * then assigns each view once.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class AddBankBaseBinding  extends ViewDataBinding {

    public final Button btnAddBank;

    public final EditText editAccountName;

    public final EditText editAccountNo;
    public final EditText editBankName;
    public final EditText editBranchName;
    public final EditText editIFSCCode;
    public final EditText editRemark;

    /**
     * Subclasses must supply views in this parameter order. Five of them are EditTexts, so a view
     * passed in the wrong position compiles and lands in the wrong field unchecked.
     */
    protected AddBankBaseBinding(Object component, View root, int fieldCount
             ,     Button btnAddBank, EditText editAccountName, EditText editAccountNo,
                        EditText editBankName, EditText editBranchName, EditText editIFSCCode,
                        EditText editRemark) {
        super(component, root, fieldCount);

        this.btnAddBank = btnAddBank;
        this.editAccountName = editAccountName;
        this.editAccountNo = editAccountNo;
        this.editBankName = editBankName;
        this.editBranchName = editBranchName;
        this.editIFSCCode = editIFSCCode;
        this.editRemark = editRemark;
    }
}
