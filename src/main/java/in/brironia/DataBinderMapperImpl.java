/*
 * Turns an Android layout resource id and its inflated root view into the matching ViewDataBinding
 * object. A static SparseIntArray is filled once when the class loads. It maps each registered
 * R.layout id to a dense internal id from 1 to 76. getDataBinder looks up that internal id,
 * requires the view to carry a tag, and routes ids 1 to 50 to bindTaggedLayout and ids 51 to 76 to
 * bindSecondTaggedLayout. Each of those methods compares the tag with one expected string per
 * layout, constructs the binding, or throws IllegalArgumentException on a mismatch, while an
 * unknown or non-positive layout id gives null.
 */
package in.brironia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.databinding.TransferBindingImpl;
import in.brironia.databinding.SearchListBindingImpl;
import in.brironia.databinding.LoginBindingImpl;
import in.brironia.databinding.EmptyBindingImpl;
import in.brironia.databinding.ReportBindingImpl;
import in.brironia.databinding.StockReportBindingImpl;
import in.brironia.databinding.ActivityWalletToWalletTransferBindingImpl;
import in.brironia.databinding.SendMoneyBindingImpl;
import in.brironia.databinding.ListScreenBindingImpl;
import in.brironia.databinding.ShopRegistrationBinding;
import in.brironia.databinding.AddBankBinding;
import in.brironia.databinding.BeneficiaryBinding;
import in.brironia.databinding.ActivityAddBeneficiaryBinding;
import in.brironia.databinding.ActivityAddBeneficiaryIciciBinding;
import in.brironia.databinding.ActivityAdmrAddBeneficiaryBinding;
import in.brironia.databinding.PdfReceiptBaseBinding;
import in.brironia.databinding.MemberIdBinding;
import in.brironia.databinding.SendMoneyBinding;
import in.brironia.databinding.ActivityBalRevReqReportBinding;
import in.brironia.databinding.ReceiveReportBinding;
import in.brironia.databinding.FundRequestBinding;
import in.brironia.databinding.LoginLogoBinding;
import in.brironia.databinding.ReportFilterBinding;
import in.brironia.databinding.CashCollectionBinding;
import in.brironia.databinding.ActivityCashCollectionReportBinding;
import in.brironia.databinding.ActivityChangeMobileNumberBinding;
import in.brironia.databinding.ChangePasswordBinding;
import in.brironia.databinding.PasswordBinding;
import in.brironia.databinding.AppBarBinding;
import in.brironia.databinding.MemberReportBinding;
import in.brironia.databinding.ActivityElectricityBinding;
import in.brironia.databinding.RegistrationBinding;
import in.brironia.databinding.ClearHistoryBinding;
import in.brironia.databinding.DateRangeListBinding;
import in.brironia.databinding.TransactionDetailsBinding;
import in.brironia.databinding.ActivityPurchaseReportBinding;
import in.brironia.databinding.ReportListBinding;
import in.brironia.databinding.RechargeReceiptBinding;
import in.brironia.databinding.ActivityReportReceiptBinding;
import in.brironia.databinding.ReverseRequestBinding;
import in.brironia.databinding.ReverseTransferBinding;
import in.brironia.databinding.ActivitySalesReportBinding;
import in.brironia.databinding.ActivitySalesSummaryReportBinding;
import in.brironia.databinding.ActivitySearchNumberBinding;
import in.brironia.databinding.BeneficiaryListBinding;
import in.brironia.databinding.SenderSearchBinding;
import in.brironia.databinding.ActivitySearchNumberAmoneyTransferIciciBinding;
import in.brironia.databinding.ActivityStatusWiseRechargeReportBindingImpl;
import in.brironia.databinding.BalanceRequestBinding;
import in.brironia.databinding.BankTransferBinding;
import in.brironia.databinding.FundTransferBinding;
import in.brironia.databinding.BankTransferFormBinding;
import in.brironia.databinding.ProfileBinding;
import in.brironia.databinding.SettlementBinding;
import in.brironia.databinding.AccountDetailsBinding;
import in.brironia.databinding.NotificationBinding;
import in.brironia.databinding.NotificationItemBinding;
import in.brironia.databinding.CommissionRowBinding;
import in.brironia.databinding.AdapterStatusWiseRechargeReportBinding;
import in.brironia.databinding.ComplaintFormBinding;
import in.brironia.databinding.RequestAcceptBinding;
import in.brironia.databinding.BalanceAcceptBinding;
import in.brironia.databinding.ImagePickerBinding;
import in.brironia.databinding.AepsTxnBinding;
import in.brironia.databinding.HomeMenuBinding;
import in.brironia.databinding.TransactionListBinding;
import in.brironia.databinding.RechargeBinding;
import in.brironia.databinding.BillPaymentBinding;
import in.brironia.databinding.AvailableBalanceBinding;
import in.brironia.databinding.ListOnlyBinding;
import in.brironia.databinding.FragmentPrepaidBindingImpl;
import in.brironia.databinding.ReportsMenuBinding;
import in.brironia.databinding.CommissionReportBinding;
import in.brironia.databinding.ReportMenuBinding;
import in.brironia.databinding.PrepaidRechargeBinding;
import in.brironia.databinding.RechargeFormBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. Its only state is the static lookup table, which is
 * written only in the static initializer, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 76 with no gaps, in the same order as the put calls below. The
   * value 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any result not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSTATEMENT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATION = 2;

  private static final int LAYOUT_ACTIVITYADDBANKDETAILS = 3;

  /**
   * This id and the next one belong to two separate layouts whose names differ only in spelling.
   * Each has its own tag string and its own binding class, so the two entries must stay separate.
   */
  private static final int LAYOUT_ACTIVITYADDBENEFIARY = 4;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 5;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARYICICI = 6;

  private static final int LAYOUT_ACTIVITYADMRADDBENEFICIARY = 7;

  private static final int LAYOUT_ACTIVITYAEPSRECIEPT = 8;

  private static final int LAYOUT_ACTIVITYAEPSREPORT = 9;

  private static final int LAYOUT_ACTIVITYAEPSBANKSETTLEMENT = 10;

  private static final int LAYOUT_ACTIVITYBALREVREQREPORT = 11;

  private static final int LAYOUT_ACTIVITYBALANCEREPORT = 12;

  private static final int LAYOUT_ACTIVITYBALANCEREQUEST = 13;

  private static final int LAYOUT_ACTIVITYBALANCEREQUESTREPORT = 14;

  private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 15;

  private static final int LAYOUT_ACTIVITYBANKDETAILS = 16;

  private static final int LAYOUT_ACTIVITYBANKSETTLEMENTREPORT = 17;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTION = 18;

  private static final int LAYOUT_ACTIVITYCASHCOLLECTIONREPORT = 19;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILENUMBER = 20;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 22;

  private static final int LAYOUT_ACTIVITYCUSTOMERCARE = 23;

  private static final int LAYOUT_ACTIVITYDAYREPORT = 24;

  private static final int LAYOUT_ACTIVITYELECTRICITY = 25;

  private static final int LAYOUT_ACTIVITYFREEUSERRAGISTRATION = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYMONEYTXREPORT = 28;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONHISTORY = 29;

  private static final int LAYOUT_ACTIVITYPAYMENTGATEWAYREPORT = 30;

  private static final int LAYOUT_ACTIVITYPAYTMTRANSACTION = 31;

  private static final int LAYOUT_ACTIVITYPURCHASEREPORT = 32;

  private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONHISTORY = 33;

  private static final int LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT = 34;

  private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 35;

  private static final int LAYOUT_ACTIVITYREVERSE = 36;

  private static final int LAYOUT_ACTIVITYREVERSEREQUEST = 37;

  private static final int LAYOUT_ACTIVITYSALESREPORT = 38;

  private static final int LAYOUT_ACTIVITYSALESSUMMARYREPORT = 39;

  private static final int LAYOUT_ACTIVITYSCANANDPAY = 40;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 41;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER2 = 42;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER = 43;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFERICICI = 44;

  private static final int LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT = 45;

  private static final int LAYOUT_ACTIVITYSTOCKREQUEST = 46;

  private static final int LAYOUT_ACTIVITYTRANSFER = 47;

  private static final int LAYOUT_ACTIVITYTRANSFERADMR = 48;

  private static final int LAYOUT_ACTIVITYTRANSFERICICI = 49;

  /**
   * Id 50 is the last one handled by bindTaggedLayout, because (50 - 1) / 50 is 0 under integer
   * division.
   */
  private static final int LAYOUT_ACTIVITYUSERPROFILE = 50;

  /**
   * Id 51 starts the second block: (51 - 1) / 50 is 1, so this id and every later one go to
   * bindSecondTaggedLayout. If a new layout is inserted before this point, the boundary shifts and
   * a case has to move from one method to the other.
   */
  private static final int LAYOUT_ACTIVITYWALLETSETTLEMENT = 51;

  private static final int LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER = 52;

  private static final int LAYOUT_ACTIVITYWALLETTRANSFERREPORT = 53;

  private static final int LAYOUT_ADAPTERBANKDETAILS = 54;

  private static final int LAYOUT_ADAPTERNOTIFICATIONHISTORY = 55;

  private static final int LAYOUT_ADAPTERPUSHNOTIFICATIONHISTORY = 56;

  private static final int LAYOUT_ADAPTERSALESREPORT = 57;

  private static final int LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT = 58;

  private static final int LAYOUT_DIALOGAUTOCOMPLAINT = 59;

  private static final int LAYOUT_DIALOGBALANCEREQUESTACCEPT = 60;

  private static final int LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT = 61;

  private static final int LAYOUT_DIALOGINTENTCAMERAORGALLERY = 62;

  private static final int LAYOUT_FRAGMENTAEPS = 63;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 64;

  private static final int LAYOUT_FRAGMENTDISTRIBUTOR = 65;

  private static final int LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD = 66;

  private static final int LAYOUT_FRAGMENTDTH = 67;

  private static final int LAYOUT_FRAGMENTGASBILL = 68;

  private static final int LAYOUT_FRAGMENTHOME = 69;

  private static final int LAYOUT_FRAGMENTMORE = 70;

  private static final int LAYOUT_FRAGMENTPREPAID = 71;

  private static final int LAYOUT_FRAGMENTRETAILER = 72;

  private static final int LAYOUT_FRAGMENTROFFERCOMMISSION = 73;

  private static final int LAYOUT_FRAGMENTSUPERDISTRIBUTOR = 74;

  private static final int LAYOUT_NEWRECHARGESCREEN = 75;

  /**
   * The highest internal id, 76, equals the capacity given to the lookup table. (76 - 1) / 50 is
   * 1, so the two blocks cover every id, and a third block would be needed only once ids pass 100.
   */
  private static final int LAYOUT_RECHARGECUSTOM = 76;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The initial capacity of
   * 76 matches the number of put calls, so the table can be filled without growing its backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // The static initializer runs once, when the class is loaded, before any getDataBinder call
    // can read the table. Each R.layout id appears only once, so no put overwrites another. A
    // layout that is not registered here makes both getDataBinder and getDataBinders return null
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statement, LAYOUT_ACTIVITYACCOUNTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_details, LAYOUT_ACTIVITYADDBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_benefiary, LAYOUT_ACTIVITYADDBENEFIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary_icici, LAYOUT_ACTIVITYADDBENEFICIARYICICI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admr_add_beneficiary, LAYOUT_ACTIVITYADMRADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aeps_reciept, LAYOUT_ACTIVITYAEPSRECIEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aeps_report, LAYOUT_ACTIVITYAEPSREPORT);
    // R.layout field names come from the layout file names, so this key has to match the file
    // exactly, including aepsbank written without an underscore. The tag literal in
    // bindTaggedLayout uses the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aepsbank_settlement, LAYOUT_ACTIVITYAEPSBANKSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bal_rev_req_report, LAYOUT_ACTIVITYBALREVREQREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_report, LAYOUT_ACTIVITYBALANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request, LAYOUT_ACTIVITYBALANCEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_request_report, LAYOUT_ACTIVITYBALANCEREQUESTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_settlement_report, LAYOUT_ACTIVITYBANKSETTLEMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection, LAYOUT_ACTIVITYCASHCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_collection_report, LAYOUT_ACTIVITYCASHCOLLECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_number, LAYOUT_ACTIVITYCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_care, LAYOUT_ACTIVITYCUSTOMERCARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_report, LAYOUT_ACTIVITYDAYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
    // The R field name here and the tag literal for this layout in bindTaggedLayout use the same
    // spelling. Renaming the layout file means changing both the field reference here and that
    // string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_user_ragistration, LAYOUT_ACTIVITYFREEUSERRAGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_tx_report, LAYOUT_ACTIVITYMONEYTXREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_history, LAYOUT_ACTIVITYNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_gateway_report, LAYOUT_ACTIVITYPAYMENTGATEWAYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paytm_transaction, LAYOUT_ACTIVITYPAYTMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_report, LAYOUT_ACTIVITYPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_notification_history, LAYOUT_ACTIVITYPUSHNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_report_receipt, LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse_request, LAYOUT_ACTIVITYREVERSEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_report, LAYOUT_ACTIVITYSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_summary_report, LAYOUT_ACTIVITYSALESSUMMARYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_and_pay, LAYOUT_ACTIVITYSCANANDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
    // activity_search_number2 is a different resource from activity_search_number on the line
    // above, and it gets its own internal id, 42.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number2, LAYOUT_ACTIVITYSEARCHNUMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number_amoney_transfer, LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number_amoney_transfer_icici, LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFERICICI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_wise_recharge_report, LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_request, LAYOUT_ACTIVITYSTOCKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_admr, LAYOUT_ACTIVITYTRANSFERADMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_icici, LAYOUT_ACTIVITYTRANSFERICICI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_settlement, LAYOUT_ACTIVITYWALLETSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_to_wallet_transfer, LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_transfer_report, LAYOUT_ACTIVITYWALLETTRANSFERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bank_details, LAYOUT_ADAPTERBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification_history, LAYOUT_ADAPTERNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_push_notification_history, LAYOUT_ADAPTERPUSHNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sales_report, LAYOUT_ADAPTERSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_status_wise_recharge_report, LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_complaint, LAYOUT_DIALOGAUTOCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_request_accept, LAYOUT_DIALOGBALANCEREQUESTACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_reverse_request_accept, LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intent_camera_or_gallery, LAYOUT_DIALOGINTENTCAMERAORGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aeps, LAYOUT_FRAGMENTAEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor, LAYOUT_FRAGMENTDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor_admin_dashboard, LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dth, LAYOUT_FRAGMENTDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gas_bill, LAYOUT_FRAGMENTGASBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepaid, LAYOUT_FRAGMENTPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roffer_commission, LAYOUT_FRAGMENTROFFERCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_distributor, LAYOUT_FRAGMENTSUPERDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_recharge_screen, LAYOUT_NEWRECHARGESCREEN);
    // This pairing is set only by this put call. The layout file is recharge_dialog_custom while
    // the constant is LAYOUT_RECHARGECUSTOM, so do not search by matching words to find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_dialog_custom, LAYOUT_RECHARGECUSTOM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder has already rejected a null tag.
   * Each case accepts exactly one tag string and passes component and view to one binding
   * constructor. Any other tag throws IllegalArgumentException, which names the layout and
   * includes the tag that was received.
   */
  private final ViewDataBinding bindTaggedLayout(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id from 1 to 50 has a case here. When called from getDataBinder, this switch therefore
    // always returns a binding or throws.
    switch(internalId) {
      // Example: a view inflated from activity_account_statement whose root tag is
      // layout/activity_account_statement_0 gives a new TransferBindingImpl. The binding class is
      // fixed by this case and is not derived from the layout name.
      case  LAYOUT_ACTIVITYACCOUNTSTATEMENT: {
        // The string literal is the receiver of equals, so the comparison never dereferences the
        // tag. A tag of another type, such as an Integer, compares false and reaches the throw.
        if ("layout/activity_account_statement_0".equals(tag)) {
          return new TransferBindingImpl(component, view);
        }
        // Reaching this line means the layout id was recognised but the view's tag differed.
        // String concatenation puts the received tag, via its toString, into the message so the
        // mismatch can be seen in the exception.
        throw new IllegalArgumentException("The tag for activity_account_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVATION: {
        if ("layout/activity_activation_0".equals(tag)) {
          return new ShopRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBANKDETAILS: {
        if ("layout/activity_add_bank_details_0".equals(tag)) {
          return new AddBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bank_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBENEFIARY: {
        if ("layout/activity_add_benefiary_0".equals(tag)) {
          return new BeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_benefiary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBENEFICIARY: {
        if ("layout/activity_add_beneficiary_0".equals(tag)) {
          return new ActivityAddBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBENEFICIARYICICI: {
        if ("layout/activity_add_beneficiary_icici_0".equals(tag)) {
          return new ActivityAddBeneficiaryIciciBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_beneficiary_icici is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMRADDBENEFICIARY: {
        if ("layout/activity_admr_add_beneficiary_0".equals(tag)) {
          return new ActivityAdmrAddBeneficiaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admr_add_beneficiary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEPSRECIEPT: {
        if ("layout/activity_aeps_reciept_0".equals(tag)) {
          return new PdfReceiptBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aeps_reciept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEPSREPORT: {
        if ("layout/activity_aeps_report_0".equals(tag)) {
          return new MemberIdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aeps_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEPSBANKSETTLEMENT: {
        if ("layout/activity_aepsbank_settlement_0".equals(tag)) {
          // This layout builds SendMoneyBinding, while LAYOUT_ACTIVITYBALANCETRANSFER below builds
          // SendMoneyBindingImpl. These are two different imported classes, and each one is tied
          // to its own layout only by its case.
          return new SendMoneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aepsbank_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALREVREQREPORT: {
        if ("layout/activity_bal_rev_req_report_0".equals(tag)) {
          return new ActivityBalRevReqReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bal_rev_req_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCEREPORT: {
        if ("layout/activity_balance_report_0".equals(tag)) {
          // Many report layouts map to classes named after other screens, such as
          // ReceiveReportBinding here. These cases are the only link between a layout and its
          // binding class, so look a layout up here rather than guessing from class names.
          return new ReceiveReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCEREQUEST: {
        if ("layout/activity_balance_request_0".equals(tag)) {
          return new FundRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCEREQUESTREPORT: {
        if ("layout/activity_balance_request_report_0".equals(tag)) {
          return new SearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_request_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBALANCETRANSFER: {
        if ("layout/activity_balance_transfer_0".equals(tag)) {
          // This is the Impl-suffixed counterpart mentioned at LAYOUT_ACTIVITYAEPSBANKSETTLEMENT.
          // Swapping the two constructors would still compile, because both are returned as
          // ViewDataBinding.
          return new SendMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKDETAILS: {
        if ("layout/activity_bank_details_0".equals(tag)) {
          return new LoginLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKSETTLEMENTREPORT: {
        if ("layout/activity_bank_settlement_report_0".equals(tag)) {
          return new ReportFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_settlement_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHCOLLECTION: {
        if ("layout/activity_cash_collection_0".equals(tag)) {
          return new CashCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHCOLLECTIONREPORT: {
        if ("layout/activity_cash_collection_report_0".equals(tag)) {
          return new ActivityCashCollectionReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_collection_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEMOBILENUMBER: {
        if ("layout/activity_change_mobile_number_0".equals(tag)) {
          return new ActivityChangeMobileNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPIN: {
        if ("layout/activity_change_pin_0".equals(tag)) {
          return new PasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERCARE: {
        if ("layout/activity_customer_care_0".equals(tag)) {
          return new AppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_care is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYREPORT: {
        if ("layout/activity_day_report_0".equals(tag)) {
          return new MemberReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_day_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYELECTRICITY: {
        if ("layout/activity_electricity_0".equals(tag)) {
          return new ActivityElectricityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFREEUSERRAGISTRATION: {
        if ("layout/activity_free_user_ragistration_0".equals(tag)) {
          return new RegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_user_ragistration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // As in every case, the component received by getDataBinder is passed straight to the
          // constructor without being checked or replaced.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONEYTXREPORT: {
        if ("layout/activity_money_tx_report_0".equals(tag)) {
          return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_money_tx_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONHISTORY: {
        if ("layout/activity_notification_history_0".equals(tag)) {
          return new ClearHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTGATEWAYREPORT: {
        if ("layout/activity_payment_gateway_report_0".equals(tag)) {
          return new DateRangeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gateway_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTMTRANSACTION: {
        if ("layout/activity_paytm_transaction_0".equals(tag)) {
          return new TransactionDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paytm_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEREPORT: {
        if ("layout/activity_purchase_report_0".equals(tag)) {
          return new ActivityPurchaseReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHNOTIFICATIONHISTORY: {
        if ("layout/activity_push_notification_history_0".equals(tag)) {
          return new ReportListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_notification_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEREPORTRECEIPT: {
        if ("layout/activity_recharge_report_receipt_0".equals(tag)) {
          return new RechargeReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_report_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTRECEIPT: {
        if ("layout/activity_report_receipt_0".equals(tag)) {
          return new ActivityReportReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVERSE: {
        if ("layout/activity_reverse_0".equals(tag)) {
          return new ReverseRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVERSEREQUEST: {
        if ("layout/activity_reverse_request_0".equals(tag)) {
          return new ReverseTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reverse_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESREPORT: {
        if ("layout/activity_sales_report_0".equals(tag)) {
          return new ActivitySalesReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESSUMMARYREPORT: {
        if ("layout/activity_sales_summary_report_0".equals(tag)) {
          return new ActivitySalesSummaryReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_summary_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANANDPAY: {
        if ("layout/activity_scan_and_pay_0".equals(tag)) {
          return new EmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_and_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNUMBER: {
        if ("layout/activity_search_number_0".equals(tag)) {
          return new ActivitySearchNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNUMBER2: {
        if ("layout/activity_search_number2_0".equals(tag)) {
          // Id 42 has its own tag and class, BeneficiaryListBinding. This mapper treats it as
          // unrelated to id 41, activity_search_number.
          return new BeneficiaryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_number2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFER: {
        if ("layout/activity_search_number_amoney_transfer_0".equals(tag)) {
          return new SenderSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_number_amoney_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHNUMBERAMONEYTRANSFERICICI: {
        if ("layout/activity_search_number_amoney_transfer_icici_0".equals(tag)) {
          return new ActivitySearchNumberAmoneyTransferIciciBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_number_amoney_transfer_icici is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATUSWISERECHARGEREPORT: {
        if ("layout/activity_status_wise_recharge_report_0".equals(tag)) {
          return new ActivityStatusWiseRechargeReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_wise_recharge_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOCKREQUEST: {
        if ("layout/activity_stock_request_0".equals(tag)) {
          return new BalanceRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stock_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new BankTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERADMR: {
        if ("layout/activity_transfer_admr_0".equals(tag)) {
          return new FundTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_admr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERICICI: {
        if ("layout/activity_transfer_icici_0".equals(tag)) {
          return new BankTransferFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_icici is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          // Id 50 is the last case in this method. Ids from 51 upward never reach this switch when
          // the call comes from getDataBinder.
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
    }
    // This line is reached only when internalId falls outside 1 to 50, which the block routing in
    // getDataBinder prevents. A direct call with such an id gets null rather than an exception.
    return null;
  }

  /**
   * Works like bindTaggedLayout for internal ids 51 to 76, with the same exact-match tag rule and
   * the same IllegalArgumentException on a mismatch.
   */
  private final ViewDataBinding bindSecondTaggedLayout(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases cover ids 51 through 76 with no gaps, 26 in all, so a call routed here by
    // getDataBinder always returns a binding or throws.
    switch(internalId) {
      // First id of the second block. getDataBinder selects this method because (51 - 1) / 50 is
      // 1.
      case  LAYOUT_ACTIVITYWALLETSETTLEMENT: {
        if ("layout/activity_wallet_settlement_0".equals(tag)) {
          return new SettlementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER: {
        if ("layout/activity_wallet_to_wallet_transfer_0".equals(tag)) {
          return new ActivityWalletToWalletTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_to_wallet_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETTRANSFERREPORT: {
        if ("layout/activity_wallet_transfer_report_0".equals(tag)) {
          return new ReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_transfer_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBANKDETAILS: {
        if ("layout/adapter_bank_details_0".equals(tag)) {
          return new AccountDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bank_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNOTIFICATIONHISTORY: {
        if ("layout/adapter_notification_history_0".equals(tag)) {
          // The two notification-history layouts build NotificationBinding and
          // NotificationItemBinding. Swapping the constructors would still compile, so only these
          // lines keep each layout with its class.
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPUSHNOTIFICATIONHISTORY: {
        if ("layout/adapter_push_notification_history_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_push_notification_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSALESREPORT: {
        if ("layout/adapter_sales_report_0".equals(tag)) {
          return new CommissionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sales_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTATUSWISERECHARGEREPORT: {
        if ("layout/adapter_status_wise_recharge_report_0".equals(tag)) {
          return new AdapterStatusWiseRechargeReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_status_wise_recharge_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTOCOMPLAINT: {
        if ("layout/dialog_auto_complaint_0".equals(tag)) {
          // Layouts named dialog_ follow the same rule as the others: the tag on the inflated root
          // view must match this literal exactly, or an IllegalArgumentException is thrown.
          return new ComplaintFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auto_complaint is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBALANCEREQUESTACCEPT: {
        if ("layout/dialog_balance_request_accept_0".equals(tag)) {
          return new RequestAcceptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_request_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBALANCEREVERSEREQUESTACCEPT: {
        if ("layout/dialog_balance_reverse_request_accept_0".equals(tag)) {
          return new BalanceAcceptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance_reverse_request_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTENTCAMERAORGALLERY: {
        if ("layout/dialog_intent_camera_or_gallery_0".equals(tag)) {
          return new ImagePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_intent_camera_or_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEPS: {
        if ("layout/fragment_aeps_0".equals(tag)) {
          return new AepsTxnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aeps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new HomeMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRIBUTOR: {
        if ("layout/fragment_distributor_0".equals(tag)) {
          // fragment_distributor builds StockReportBindingImpl, one of the Impl classes imported
          // at the top. The layout and the class are linked only here.
          return new StockReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISTRIBUTORADMINDASHBOARD: {
        if ("layout/fragment_distributor_admin_dashboard_0".equals(tag)) {
          return new TransactionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_distributor_admin_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDTH: {
        if ("layout/fragment_dth_0".equals(tag)) {
          return new RechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGASBILL: {
        if ("layout/fragment_gas_bill_0".equals(tag)) {
          return new BillPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gas_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new AvailableBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ListOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREPAID: {
        if ("layout/fragment_prepaid_0".equals(tag)) {
          return new FragmentPrepaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prepaid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETAILER: {
        if ("layout/fragment_retailer_0".equals(tag)) {
          return new ReportsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROFFERCOMMISSION: {
        if ("layout/fragment_roffer_commission_0".equals(tag)) {
          return new CommissionReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_roffer_commission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPERDISTRIBUTOR: {
        if ("layout/fragment_super_distributor_0".equals(tag)) {
          return new ReportMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_distributor is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWRECHARGESCREEN: {
        if ("layout/new_recharge_screen_0".equals(tag)) {
          // new_recharge_screen and recharge_dialog_custom are the last two internal ids, 75 and
          // 76, and both are handled in this second block.
          return new PrepaidRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_recharge_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_RECHARGECUSTOM: {
        if ("layout/recharge_dialog_custom_0".equals(tag)) {
          // Id 76 is the highest internal id and the last case in the mapper. A layout added after
          // it must get a new constant, a put call and a case here.
          return new RechargeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_dialog_custom is invalid. Received: " + tag);
      }
    }
    // As in the first method, only an out-of-range id reaches this line, and getDataBinder never
    // sends one.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is 0 or less, or when the
   * layout is not in the table. It throws RuntimeException when the view has no tag. Otherwise it
   * returns the result of one of the two switch methods, which includes their
   * IllegalArgumentException on a tag mismatch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // internalId first holds the resource id and is then overwritten with the lookup result. Both
    // positivity checks below read the same variable.
    int internalId = layoutId;
    // A layoutId of 0 or less skips the lookup and goes straight to the final return null.
    if(internalId > 0) {
        // SparseIntArray.get returns 0 for an absent key. An unregistered layout therefore becomes
        // 0 and fails the next check.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if(internalId > 0) {
          // The tag is read only after the layout is known, so an untagged view of an unrelated
          // layout gets null instead of an exception.
          Object tag = view.getTag();
          // A null tag throws even for a registered layout. This is why the switch methods never
          // see a null tag.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }

          // layouts are split into blocks of 50 per binding method
          switch ((internalId - 1) / 50) {
            // Worked routing: internal id 27 gives (27 - 1) / 50 = 0 and comes here, while id 64
            // gives 63 / 50 = 1 and takes case 1. Ids run from 1 to 76, so only the quotients 0
            // and 1 can occur.
            case 0: {
              return bindTaggedLayout(component, view, internalId, tag);
            }
            // Ids 51 to 76 land here. Their quotient is 1 for every value from 50 / 50 up to 75 /
            // 50.
            case 1: {
              return bindSecondTaggedLayout(component, view, internalId, tag);
            }
          }
        }
    }
    // Reached when layoutId is not positive or is missing from the table. Every other path returns
    // a binding or throws.
    return null;
  }

  /**
   * Takes an array of root views for one layout. It inspects only the first view, and only when
   * the layout is registered, checking that its tag is present.
   */
  @Override
  public ViewDataBinding getDataBinders(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }

    int internalId = layoutId;
    if(internalId > 0) {
        // Same lookup as in getDataBinder: an unregistered layout yields 0, and the tag check
        // below is skipped.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if(internalId > 0) {
          // Only views[0] is inspected. Tags on the remaining views are never read here.
          Object tag = views[0].getTag();
          if(tag == null) {
            // A missing tag on the first view throws RuntimeException with the same message
            // getDataBinder uses.
            throw new RuntimeException("view must have a tag");
          }
        }
    }
    // Every path through this method that does not throw ends here with null. Neither switch
    // method is called from this method.
    return null;
  }


  /**
   * Returns further mappers for the data binding runtime to use alongside this one. Both are new
   * instances on every call, and nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Added second, after the androidx base-adapters mapper. ArrayList keeps insertion order, so
    // it stays at index 1.
    result.add(new k.a.a.a.a_2());
    return result;
  }
}
