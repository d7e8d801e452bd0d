/*
 * Abstract binding for a transfer history screen. It exposes the show button, the member ID
 * auto-complete field, the not-found image, the member ID container, the list, the balance type
 * spinner and the date views as final public fields. The implementation subclass finds these views
 * in the inflated tree and passes them, along with label views, into this constructor, which
 * stores the exposed ones once.
 */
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

public abstract class TransferBinding extends ViewDataBinding {
  public final Button btnShow;

  /**
   * Typed as AutoCompleteTextView, so callers can attach a suggestion adapter to the member ID
   * field.
   */
  public final AutoCompleteTextView editMemberId;

  public final ImageView imgDataNotFound;

  public final LinearLayout layoutMemberId;

  public final RecyclerView listView;

  public final Spinner spBalanceType;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  protected TransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShow, AutoCompleteTextView editMemberId, ImageView imgDataNotFound,
      LinearLayout layoutMemberId, LinearLayout layoutShortData, TextView lblAmt,
      TextView lblAmtCrDr, TextView lblClosingBal, TextView lblConsumerNo, TextView lblDate,
      ImageView lblImgArrow, RecyclerView listView, Spinner spBalanceType, TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.editMemberId = editMemberId;
    this.imgDataNotFound = imgDataNotFound;
    this.layoutMemberId = layoutMemberId;
    this.listView = listView;
    this.spBalanceType = spBalanceType;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
