/*
 * Looks up nine tile TextViews of the retailer menu under a ScrollView root and exposes them as
 * public final fields for the screen to wire up. Unlike the other bindings, it extends
 * ViewDataBinding directly. It keeps no dirty flag and requests no rebind in its constructor. The
 * constructor maps the ids into a ten-slot array, copies slots 1 to 9 into the fields in order,
 * and registers the binding on the root.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds the retailer's tile menu (fragment_retailer), the retailer's siblings of the distributor
 * tiles: each field is one tile, named after the screen it opens.
 */
public class ReportsMenuBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 9 match the field assignments in the constructor one for one; renumbering an id
    // means moving its assignment too.
    sViewsWithIds.put(R.id.btnAccountStatement, 1);
    sViewsWithIds.put(R.id.btnDayReport, 2);
    sViewsWithIds.put(R.id.btnBalanceRequest, 3);
    sViewsWithIds.put(R.id.btnStockReport, 4);
    sViewsWithIds.put(R.id.btnComplaint, 5);
    sViewsWithIds.put(R.id.btnViewCompliant, 6);
    sViewsWithIds.put(R.id.btnCommiStructure, 7);
    sViewsWithIds.put(R.id.btnSearchNumber, 8);
    sViewsWithIds.put(R.id.txtPGReport, 9);
  }
  public final TextView accountStatement;
  public final TextView dayReport;
  public final TextView balanceRequest;
  /**
   * This field is filled from slot 4, the btnStockReport view.
   */
  public final TextView balanceRequestReport;
  public final TextView addComplaint;
  public final TextView complaintReport;
  public final TextView commissionStructure;
  public final TextView searchNumber;
  public final TextView pgReport;
  private final ScrollView rootLayout;

  public ReportsMenuBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 and the nine tiles at 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ReportsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of zero means there are no observable local fields to track.
    super(bindingComponent, root, 0);
    this.accountStatement = (TextView) bindings[1];
    this.dayReport = (TextView) bindings[2];
    this.balanceRequest = (TextView) bindings[3];
    this.balanceRequestReport = (TextView) bindings[4];
    this.addComplaint = (TextView) bindings[5];
    this.complaintReport = (TextView) bindings[6];
    this.commissionStructure = (TextView) bindings[7];
    this.searchNumber = (TextView) bindings[8];
    this.pgReport = (TextView) bindings[9];
    // Slot 0 is the layout's root, so the layout's outer view must be a ScrollView, or this cast
    // fails at construction.
    this.rootLayout = (ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
  }
}
