/*
 * Stores the report screen's seven views as public final fields under names that differ from their
 * ids. A subclass passes the views in, and the constructor maps each id-named parameter to its
 * field.
 */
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
 * Binding of activity_aeps_report: member search, date range, show button, empty-state image and list.
 * headerText holds the from date and emptyText the to date.
 */
public abstract class OperatorSearchBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  public final AutoCompleteTextView searchField;

  /**
   * Holds the view passed as imgDataNotFound.
   */
  public final ImageView operatorImage;

  /**
   * Holds the view passed as layoutMemberID.
   */
  public final LinearLayout contentLayout;

  public final RecyclerView resultsList;

  public final TextView headerText;

  public final TextView emptyText;

  /**
   * The two TextViews come last and share a type, so passing the dates in swapped order would
   * compile and exchange headerText and emptyText.
   */
  protected OperatorSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShow,
      AutoCompleteTextView editMemberId,
      ImageView imgDataNotFound,
      LinearLayout layoutMemberID,
      RecyclerView listView,
      TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = btnShow;
    this.searchField = editMemberId;
    this.operatorImage = imgDataNotFound;
    this.contentLayout = layoutMemberID;
    this.resultsList = listView;
    this.headerText = txtFromDate;
    this.emptyText = txtToDate;
  }
}
