/*
 * Holds eleven tile TextViews as public final fields, so a screen can attach a handler to each
 * one. A subclass looks the views up and passes them in the constructor's fixed order. Field names
 * differ from parameter names, so the pairing is set only by the assignments in the constructor.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the super distributor's tile menu (fragment_super_distributor), a subset of
 * FragmentDistributorBinding: each field is one tile, named after the screen it opens; the
 * constructor takes the tiles in the order ReportMenuBinding passes them.
 */
public abstract class ReportMenuBase extends ViewDataBinding {
  public final TextView balanceReport;

  public final TextView balanceRequest;

  public final TextView balanceReverseRequest;

  public final TextView balanceReverseRequestReport;

  public final TextView cashCollection;

  public final TextView cashCollectionReport;

  public final TextView commissionStructure;

  public final TextView dayReport;

  public final TextView downlineList;

  public final TextView searchNumber;

  public final TextView balanceRequestReport;

  protected ReportMenuBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBalanceReport, TextView btnBalanceRequest, TextView btnBalanceReverseRequest, TextView btnBalanceReverseRequestReport, TextView btnCashCollection, TextView btnCashCollectionReport, TextView btnCommiStructure, TextView btnDayReport, TextView btnDownlineList, TextView btnSearchNumber, TextView btnStockReport) {
    // The observable-field count is passed through to ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceReport = btnBalanceReport;
    this.balanceRequest = btnBalanceRequest;
    this.balanceReverseRequest = btnBalanceReverseRequest;
    this.balanceReverseRequestReport = btnBalanceReverseRequestReport;
    this.cashCollection = btnCashCollection;
    this.cashCollectionReport = btnCashCollectionReport;
    this.commissionStructure = btnCommiStructure;
    this.dayReport = btnDayReport;
    this.downlineList = btnDownlineList;
    this.searchNumber = btnSearchNumber;
    // The view passed as btnStockReport is the one stored in balanceRequestReport, so code that
    // reads that field gets this tile.
    this.balanceRequestReport = btnStockReport;
  }
}
