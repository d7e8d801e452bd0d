/*
 * Stores the distributor menu's seventeen tiles as public final fields. Each parameter carries its
 * layout id's name and each field carries a screen name. Every parameter is written to exactly one
 * field, in declaration order. All the views are TextViews, so the compiler cannot catch a caller
 * that passes two tiles in swapped positions.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the distributor tile menu (fragment_distributor). Each field is one tile,
 * named after the screen it opens; the constructor takes the tiles in the order
 * StockReportBindingImpl passes them.
 */
public abstract class FragmentDistributorBinding extends ViewDataBinding {
  public final TextView accountStatement;

  public final TextView balanceReport;

  public final TextView balanceRequest;

  public final TextView balanceReverse;

  public final TextView balanceReverseRequest;

  public final TextView balanceReverseRequestReport;

  public final TextView cashCollection;

  public final TextView cashCollectionReport;

  public final TextView commissionStructure;

  /**
   * Receives the view passed as btnComplaint.
   */
  public final TextView addComplaint;

  public final TextView dayReport;

  public final TextView downlineList;

  public final TextView salesReport;

  public final TextView searchNumber;

  /**
   * Receives the view passed as btnStockReport. Code that wants that tile must read this field.
   */
  public final TextView balanceRequestReport;

  /**
   * Receives the view passed as btnViewCompliant.
   */
  public final TextView complaintReport;

  public final TextView pgReport;

  /**
   * The parameters follow the ids alphabetically, except txtPGReport, which comes last. A subclass
   * must pass the views in this order, because the field names alone do not show which id each one
   * takes.
   */
  protected FragmentDistributorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccountStatement, TextView btnBalanceReport, TextView btnBalanceRequest, TextView btnBalanceReverse, TextView btnBalanceReverseRequest, TextView btnBalanceReverseRequestReport, TextView btnCashCollection, TextView btnCashCollectionReport, TextView btnCommiStructure, TextView btnComplaint, TextView btnDayReport, TextView btnDownlineList, TextView btnSalesReport, TextView btnSearchNumber, TextView btnStockReport, TextView btnViewCompliant, TextView txtPGReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountStatement = btnAccountStatement;
    this.balanceReport = btnBalanceReport;
    this.balanceRequest = btnBalanceRequest;
    this.balanceReverse = btnBalanceReverse;
    this.balanceReverseRequest = btnBalanceReverseRequest;
    this.balanceReverseRequestReport = btnBalanceReverseRequestReport;
    this.cashCollection = btnCashCollection;
    this.cashCollectionReport = btnCashCollectionReport;
    this.commissionStructure = btnCommiStructure;
    this.addComplaint = btnComplaint;
    this.dayReport = btnDayReport;
    this.downlineList = btnDownlineList;
    this.salesReport = btnSalesReport;
    this.searchNumber = btnSearchNumber;
    this.balanceRequestReport = btnStockReport;
    this.complaintReport = btnViewCompliant;
    this.pgReport = txtPGReport;
  }
}
