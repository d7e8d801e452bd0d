package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the distributor's dashboard (fragment_distributor_admin_dashboard): two
 * shortcut images, the report-type spinner and its block, the date range, the show button and the
 * details block. The list (R.id.listv) is looked up by the fragment itself.
 */
public abstract class TransactionListBaseBinding extends ViewDataBinding {

  public final Button btnShow;

  public final ImageView imgDTH;

  public final ImageView imgRecharge;

  public final LinearLayout layoutDetails;

  public final LinearLayout layoutSpinner;

  public final Spinner spType;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  protected TransactionListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LaySpinner, Button btnShow, ImageView imgDTH, ImageView imgRecharge,
      LinearLayout layoutDetails, Spinner spType, TextView txtFromDate, TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSpinner = LaySpinner;
    this.btnShow = btnShow;
    this.imgDTH = imgDTH;
    this.imgRecharge = imgRecharge;
    this.layoutDetails = layoutDetails;
    this.spType = spType;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
