/*
 * Abstract ViewDataBinding base whose constructor takes two buttons, two edit fields and two
 * images. It forwards the component, root and local field count to the ViewDataBinding
 * constructor.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RechargeFormBaseBinding extends ViewDataBinding {

    /**
     * RechargeFormBinding passes views in this order.
     */
    protected RechargeFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
          Button btnClear,
          Button btnRecharge,
          EditText editAmount,
          EditText editNumber,
          ImageView imgOperator,
          ImageView phnBook
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
