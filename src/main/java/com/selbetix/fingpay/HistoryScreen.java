/*
 * Shows a merchant's transaction history for three types (rb_aadhaar, rb_aeps and rb_upi), over
 * today, yesterday or a picked date range. onCreate reads the merchant credentials from the
 * launching Intent and runs RegTask to log in. RegTask stores the session values and MERCHANT_ID
 * in dataSource.shardPreferences, and the history tasks need that id to build their URLs. Each
 * background task fills a list in Globals and sets Globals.lastErrMsg on failure. Its
 * onPostExecute either shows that message or copies the list into a screen-owned list, sorts it
 * newest first, totals the successful amounts and binds it to the single shared list view. Tapping
 * a row fills one of two details popups, chosen by the checked transaction-type radio button.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.selbetix.fingpay.custom.ADRadioGroup;
import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.custom.NonScrollableListView;
import com.selbetix.fingpay.data.FingPayUtils;
import com.selbetix.fingpay.data.HistoryResponse;
import com.selbetix.fingpay.data.MerchantLoginData;
import com.selbetix.fingpay.data.MerchantMasterData;
import com.selbetix.fingpay.data.MerchantRegistrationData;
import com.selbetix.fingpay.data.MerchantRegistrationResponse;
import com.selbetix.fingpay.data.TransactionInfoHistory;
import com.selbetix.fingpay.data.UPITransactionHistoryData;
import com.selbetix.fingpay.data.UpiHistoryResponse;
import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.HttpRequest;
import com.selbetix.fingpay.utils.Utils;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class HistoryScreen extends Activity {

	/**
	 * Set to this activity in onCreate; used for dialogs, adapters and the HTTP calls made from
	 * the background tasks.
	 */
	private Context									context;
	private TextView								screenTv;

	/**
	 * Transaction-type selector (rb_aadhaar, rb_upi, rb_aeps). Its checked id decides which fetch
	 * runs and how a tapped row is cast.
	 */
	private ADRadioGroup							radioGroup;

	/**
	 * Date-range selector (rb_today, rb_yesterday, rb_select_date). Its checked id is passed to
	 * the tasks as the first parameter.
	 */
	private RadioGroup								dateRg;
	private LinearLayout							selectDateLayout;
	private TextView								fromTv;
	private TextView								toTv;
	private ImageView								goIv;
	private LinearLayout							historyLayout;

	private DataSource								dataSource;

	private TextView								totalTv;
	private NonScrollableListView					aadhaarListView;

	/**
	 * Only one of adapter and upiAdapter is bound to aadhaarListView at a time; reloadAadhaarData
	 * and reloadUpiData each replace the binding when they have rows.
	 */
	private MyAdapter								adapter;
	private UpiAdapter								upiAdapter;
	/**
	 * Screen-owned copies that the adapters wrap. The Globals lists are the task outputs and are
	 * copied into these before display, so clearing a Globals list does not change the rows on
	 * screen.
	 */
	private List<TransactionInfoHistory>			aadhaarList		= new ArrayList<TransactionInfoHistory>();
	private List<UPITransactionHistoryData>			upiList			= new ArrayList<UPITransactionHistoryData>();

	/**
	 * Holds the rb_aeps rows, kept apart from aadhaarList so each type has its own backing list
	 * for MyAdapter.
	 */
	private List<TransactionInfoHistory>			aepsHistoryList	= new ArrayList<TransactionInfoHistory>();

	private boolean									isUpi			= false;

	/**
	 * Guard for UpiHistoryTask: true from onPreExecute until the start of onPostExecute, so getUpi
	 * starts no second task meanwhile.
	 */
	private boolean									inProgress		= false;
	/**
	 * Guard for AadhaarHistoryTask, shared by the rb_aadhaar and rb_aeps fetches. While true,
	 * getAadhaar and getAeps still clear and hide the list but start no task.
	 */
	private boolean									isAdhInProgress	= false;

	// error dialog
	private CustomDialog							errDlg;

	/**
	 * superMerchId, merchId, password and imei come from the launching Intent. superMerchId is
	 * sent with every request, and imei only with the login post.
	 */
	private String									superMerchId;
	private String									merchId;
	private String									password;
	private Gson										gson			= new Gson();
	private String									imei;

	// uPI details popup
	private RelativeLayout							upiHistoryDetailsLayout;

	// block background of history popup
	private View									blurViewUpi;
	private Button									okUpiBtn;

	// controls of upi details popup
	private TextView								vpaTv;
	private TextView								idTv;
	private TextView								rrnTv;
	private TextView								upiAmountTv;
	private TextView								upiStatusTv;
	private TextView								timeTv;

	// historyDetialsPpopup
	private RelativeLayout							historyDetailsLayout;

	// block background of history popup
	private View									blurView;
	private Button									okBtn;

	// controls of history details lauout

	private TextView								amountTv;
	private TextView								transdIdTv;
	private TextView								statusTv;
	private TextView								dateTimeTv;
	private TextView								remarksTv;
	private TextView								bankRrnTv;
	private TextView								transTypeTv;
	private LinearLayout							transTypeLayout;

	// main layout
	private LinearLayout							mainLayout;
	/**
	 * Set only by the date picker, in d-M-yyyy form without zero padding. Empty until the user
	 * picks a date, which makes the range checks fail with valid_from or valid_to.
	 */
	private String									fromDate		= "";
	private String									toDate			= "";

	/**
	 * Orders newest first. An entry whose timestamp cannot be parsed sorts after any parsed one:
	 * with one null and two parsed, the expression gives 1 - 0 = 1, so o1 goes later. Two unparsed
	 * entries compare equal.
	 */
	static final Comparator<TransactionInfoHistory> aadhaarByDate	= new Comparator<TransactionInfoHistory>() {

		// A timestamp that does not fit dd-MM-yyyy HH:mm:ss makes parse throw. The catch then
		// leaves the Date null, which drives the null ordering below.
		SimpleDateFormat	sdf	= new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		@Override
		public int compare(TransactionInfoHistory o1, TransactionInfoHistory o2) {
			Date one = null, two = null;
			try {
				one = sdf.parse(o1.getTransactionTimestamp());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				two = sdf.parse(o2.getTransactionTimestamp());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// This branch runs before any getTime call, so no null Date is ever dereferenced.
			if (one == null || two == null) {
				return (one == null ? 1 : 0) - (two == null ? 1 : 0);
			}
			// Larger time means newer. Returning -1 for the newer entry puts it earlier, so
			// Collections.sort yields a descending list.
			if (one.getTime() > two.getTime()) {
				return -1;
			}
			else if (one.getTime() < two.getTime()) {
				return 1;
			}
			return 0;
		}

	};

	/**
	 * Also newest first. Entries whose timestamp fails to parse are placed last.
	 */
	static final Comparator<UPITransactionHistoryData> upiByDate		= new Comparator<UPITransactionHistoryData>() {

		// Same pattern as aadhaarByDate. A timestamp in any other layout fails to parse and is
		// treated as null.
		SimpleDateFormat	sdf	= new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		@Override
		public int compare(UPITransactionHistoryData o1, UPITransactionHistoryData o2) {
			Date one = null, two = null;
			try {
				one = sdf.parse(o1.getTransactionTimestamp());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			try {
				two = sdf.parse(o2.getTransactionTimestamp());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			if (one == null || two == null) {
				return (one == null ? 1 : 0) - (two == null ? 1 : 0);
			}
			if (one.getTime() > two.getTime()) {
				return -1;
			}
			else if (one.getTime() < two.getTime()) {
				return 1;
			}
			return 0;
		}

	};

	/**
	 * Shared by both adapters, because the same list view shows either type. The row is cast by
	 * the checked transaction-type button, so that selection must match the adapter currently
	 * bound.
	 */
	private AdapterView.OnItemClickListener			itemClickListener	= new AdapterView.OnItemClickListener() {

																			@Override
																			public void onItemClick(
																					AdapterView<?> parent,
																					View view,
																					int position,
																					long id) {
																				// rb_upi rows are UPITransactionHistoryData. Every
																				// other selection is treated as
																				// TransactionInfoHistory.
																				int upiId = R.id.rb_upi;
																				int radioId = radioGroup
																						.getCheckedRadioButtonId();
																				Adapter adapter = parent
																						.getAdapter();

																				View v;

																				if (radioId == upiId) {

																					UPITransactionHistoryData upiData = (UPITransactionHistoryData) adapter
																							.getItem(position);

																					// getItem may return null, as in the null check
																					// here; in that case neither popup opens.
																					if (upiData == null) {
																						return;
																					}

																					String s = upiData
																							.getTransactionTimestamp();

																					// Each text field is reset to empty when the value
																					// is not valid, so a field never keeps the text of
																					// the previously tapped row.
																					if (Utils.isValidString(s)) {
																						timeTv
																								.setText(s);
																					}
																					else {
																						timeTv
																								.setText("");
																					}

																					s = upiData
																							.getTransactionStatus();

																					if (Utils.isValidString(s)) {
																						upiStatusTv
																								.setText(s);
																					}
																					else {
																						upiStatusTv
																								.setText("");
																					}

																					s = upiData
																							.getMerchantTranId();

																					if (Utils.isValidString(s)) {
																						idTv.setText(s);
																					}
																					else {
																						idTv.setText("");
																					}

																					s = upiData
																							.getPayeeVA();

																					if (Utils.isValidString(s)) {
																						vpaTv.setText(s);
																					}
																					else {
																						vpaTv.setText("");
																					}

																					s = upiData
																							.getBankRRN();

																					if (Utils.isValidString(s)) {
																						rrnTv.setText(s);
																					}
																					else {
																						rrnTv.setText("");
																					}

																					// The amount is a primitive double, so it is
																					// formatted directly with no validity check.
																					double am = upiData
																							.getAmount();
																					String amount = Utils
																							.getFormattedPrice(am);

																					upiAmountTv
																							.setText(amount);

																					// v holds whichever popup was filled; it is made
																					// visible once at the end, for either branch.
																					v = upiHistoryDetailsLayout;

																				}
																				else {

																					TransactionInfoHistory aadhaarData = (TransactionInfoHistory) adapter
																							.getItem(position);
																					if (aadhaarData == null) {
																						return;
																					}
																					String transactionId = aadhaarData
																							.getTransactionId();
																					double transactionAmount = aadhaarData
																							.getAmount();
																					String transactionStatus = aadhaarData
																							.getTransactionStatus();
																					String timeStamp = aadhaarData
																							.getTransactionTimestamp();
																					String remarks = aadhaarData
																							.getRemarks();

																					// Unlike the fields below, the transaction id is
																					// written only when valid and has no else branch.
																					if (Utils
																							.isValidString(transactionId)) {
																						transdIdTv
																								.setText(transactionId);
																					}

																					amountTv
																							.setText(Utils
																									.getFormattedPrice(transactionAmount));

																					if (Utils
																							.isValidString(transactionStatus)) {
																						statusTv
																								.setText(transactionStatus);
																					}
																					else {
																						statusTv
																								.setText("");
																					}

																					if (Utils
																							.isValidString(timeStamp)) {
																						dateTimeTv
																								.setText(timeStamp);
																					}
																					else {
																						dateTimeTv
																								.setText("");
																					}

																					if (Utils
																							.isValidString(remarks)) {
																						remarksTv
																								.setText(remarks);
																					}
																					else {
																						remarksTv
																								.setText("");
																					}

																					String bankRrn = aadhaarData
																							.getBankRrn();

																					if (Utils
																							.isValidString(bankRrn)) {
																						bankRrnTv
																								.setText(bankRrn);
																					}
																					else {
																						bankRrnTv
																								.setText("");
																					}

																					// The transaction-type row shows only for rb_aeps
																					// entries whose getTransactionType() is 1, labelled
																					// with R.string.cash_withdrawal. For any other type
																					// value, or under rb_aadhaar, the row is hidden.
																					int aepsId = R.id.rb_aeps;
																					int withdrawal = 1;

																					if (radioGroup
																							.getCheckedRadioButtonId() == aepsId
																							&& aadhaarData
																									.getTransactionType() == withdrawal) {
																						String withdrawalDisplay = getString(R.string.cash_withdrawal);
																						transTypeTv
																								.setText(withdrawalDisplay);
																						transTypeLayout
																								.setVisibility(View.VISIBLE);
																					}
																					else {
																						transTypeLayout
																								.setVisibility(View.GONE);
																					}

																					v = historyDetailsLayout;

																				}

																				// The popup covers the list. Its blur view takes all
																				// touches, so only the OK button or the back key
																				// (which handles historyDetailsLayout only) closes
																				// it.
																				v
																						.setVisibility(View.VISIBLE);

																			}

																		};

	/**
	 * Empties the backing list for the given type, or creates it if null, then notifies the bound
	 * adapter. Because an ArrayAdapter wraps the list it was given, clearing the list also clears
	 * the rows shown.
	 */
	private void clearAadhaarList(boolean isAeps) {

		if (isAeps) {
			if (aepsHistoryList == null) {
				aepsHistoryList = new ArrayList<TransactionInfoHistory>();
			}
			else {
				aepsHistoryList.clear();
			}
		}
		else {
			if (aadhaarList == null) {
				aadhaarList = new ArrayList<TransactionInfoHistory>();
			}
			else {
				aadhaarList.clear();
			}
		}

		refreshAadhaar();
	}

	/**
	 * Same as clearAadhaarList, for upiList and upiAdapter.
	 */
	private void clearUpiList() {

		if (upiList != null) {
			upiList.clear();
		}
		else {
			upiList = new ArrayList<UPITransactionHistoryData>();
		}

		refreshUpi();
	}

	/**
	 * Fetches rb_aadhaar or rb_aeps history. params[0] is the checked date-radio id and params[1]
	 * the checked type-radio id. It returns params[1], which onPostExecute uses to pick the
	 * Globals list to show. Errors travel through Globals.lastErrMsg, not the result.
	 */
	public class AadhaarHistoryTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			String logCatError = "";
			int result = 0;
			try {
				// rb_today and rb_yesterday build one day in dd-MM-yyyy form and use it as both
				// from and to. Any other id uses the picked fromDate and toDate as they are.
				int checkedId = params[0];

				String fDate = "";
				String tDate = "";

				if (checkedId == R.id.rb_today) {

					Date date = new Date();
					String s = Utils.getDate(date, "dd-MM-yyyy");
					fDate = s;
					tDate = s;

				}
				else if (checkedId == R.id.rb_yesterday) {

					Calendar cal = Calendar.getInstance();
					int days = -1;
					// Calendar.add moves back one day and rolls month and year as needed, for
					// example from the first of a month to the last day of the previous month.
					cal.add(Calendar.DATE, days);

					Date date = cal.getTime();

					String s = Utils.getDate(date, "dd-MM-yyyy");
					fDate = s;
					tDate = s;

				}
				else {
					// select date selected

					fDate = fromDate;
					tDate = toDate;

				}

				// Reuses checkedId for the type selection. Only rb_aeps sets isAeps; any other id
				// fetches the rb_aadhaar history.
				checkedId = params[1];
				boolean isAeps = false;
				if (checkedId == R.id.rb_aadhaar) {
					isAeps = false;
				}
				else if (checkedId == R.id.rb_aeps) {
					isAeps = true;
				}

				// Stays 0 only if an exception is thrown before this line, for example when fewer
				// than two params are given. onPostExecute then reloads nothing.
				result = checkedId;

				// clear list
				if (isAeps) {
					// The target Globals list is replaced with a fresh empty one before the
					// request. A failed request therefore leaves an empty list, not rows from an
					// earlier range.
					if (Utils.isValidArrayList(Globals.aepsHistory)) {
						Globals.aepsHistory.clear();
					}

					Globals.aepsHistory = new ArrayList<TransactionInfoHistory>();
				}
				else {
					if (Utils.isValidArrayList(Globals.aadhaarHistory)) {
						Globals.aadhaarHistory.clear();
					}

					Globals.aadhaarHistory = new ArrayList<TransactionInfoHistory>();

				}

				// MERCHANT_ID is written by RegTask. If this runs before login has stored it, the
				// URL is built from whatever value getValue returns.
				String merchantId = dataSource.shardPreferences.getValue("MERCHANT_ID");
				String url = FingPayUtils.getHistoryUrl(merchantId, fDate, tDate);

				// Both URLs are built first; the rb_aeps one replaces the default when isAeps is
				// true.
				if (isAeps) {
					url = FingPayUtils.getAepsHistoryUrl(merchantId, fDate, tDate);
				}

				if (Utils.isValidString(url)) {
					HttpResponse response = HttpRequest.getInputStreamFromUrl(url, context, superMerchId);

					if (response != null) {

						int statusCode = response.getStatusLine().getStatusCode();
						// A status other than 200 sets no message. lastErrMsg then stays empty, so
						// onPostExecute goes on to reload with the emptied list and shows a total
						// of 0.00.
						if (statusCode == HttpURLConnection.HTTP_OK) {

							HistoryResponse historyResponse = (HistoryResponse) Utils.parseResponse(response,
									HistoryResponse.class);

							if (historyResponse != null) {

								boolean status = historyResponse.isStatus();

								if (status) {

									Utils.logD(historyResponse.toString());

									List<TransactionInfoHistory> list = historyResponse.getData();

									// An empty data list with status true counts as an error,
									// no_history, which shows a dialog instead of an empty list.
									if (Utils.isValidArrayList((ArrayList<TransactionInfoHistory>) list)) {
										if (isAeps) {
											for (TransactionInfoHistory info : list) {
												Globals.aepsHistory.add(info);
											}
										}
										else {
											for (TransactionInfoHistory info : list) {
												Globals.aadhaarHistory.add(info);
											}
										}
									}
									else {
										logCatError = getString(R.string.no_history);
										Globals.lastErrMsg = logCatError;
									}
								}
								else {
									logCatError = historyResponse.getMessage();
									Globals.lastErrMsg = logCatError;
								}
							}
							else {
								// response null or invalid
								logCatError = getString(R.string.response_null);
								Globals.lastErrMsg = logCatError;
							}
						}

					}
					else {
						// response null or invalid
						logCatError = getString(R.string.response_null);
						Globals.lastErrMsg = logCatError;
					}
				}
			}
			catch (Exception e) {

				// Keeps any message already set in the try block, and falls back to the exception
				// text only when none was set.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// showErrorDialog returns true when there is no pending message. So the list is
			// reloaded only on success, and on failure the dialog is shown and the list stays
			// hidden.
			boolean canShow = showErrorDialog();

			if (canShow) {
				// result matches rb_aadhaar or rb_aeps, so the matching Globals list is passed
				// with the matching isAeps flag.
				if (result != 0) {
					if (result == R.id.rb_aadhaar) {
						// Aadhaar
						reloadAadhaarData(Globals.aadhaarHistory, false);
					}
					else if (result == R.id.rb_aeps) {
						reloadAadhaarData(Globals.aepsHistory, true);
					}
				}
			}
			// Cleared after the reload, so a fetch requested during onPostExecute is still
			// skipped.
			isAdhInProgress = false;
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Resets lastErrMsg so a message left by an earlier task does not look like a failure
			// of this one. Any open progress dialog is dismissed before a new one is shown.
			isAdhInProgress = true;
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			Utils.getProgressDialog(context);
		}

	}

	/**
	 * Starts an rb_aadhaar fetch for the current date selection. A picked range is checked first:
	 * both dates must be valid and Utils.isBefore(fromDate, toDate) must be true, or an alert is
	 * shown and nothing loads. The list is hidden until the task reloads it.
	 */
	private void getAadhaar() {

		int radioBtnId = dateRg.getCheckedRadioButtonId();

		boolean canLoad = true;

		// Today and yesterday need no checks, because the task computes those dates itself.
		if (radioBtnId == R.id.rb_select_date) {
			// get data for selected date

			String errMsg = "";

			if (Utils.isValidString(fromDate)) {

				if (Utils.isValidString(toDate)) {

					if (Utils.isBefore(fromDate, toDate)) {
						canLoad = true;
						errMsg = "";
					}
					else {
						canLoad = false;
						errMsg = getString(R.string.from_to);
					}

				}
				else {
					canLoad = false;
					errMsg = getString(R.string.valid_to);
				}
			}
			else {
				canLoad = false;
				errMsg = getString(R.string.valid_from);
			}

			if (!canLoad) {
				Utils.showSimpleAlert(this, errMsg);
			}
		}

		if (canLoad) {

			// Clears the rb_aadhaar global. The rows on screen come from aadhaarList, so hiding
			// historyLayout below is what removes them from view.
			if (Utils.isValidArrayList(Globals.aadhaarHistory)) {
				Globals.aadhaarHistory.clear();
			}

			refreshAadhaar();

			// The type id is read again here, so the task gets the current selection, which the
			// caller just set.
			if (!isAdhInProgress) {
				new AadhaarHistoryTask().execute(new Integer[] { radioBtnId, radioGroup.getCheckedRadioButtonId() });
			}

			historyLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Same flow as getAadhaar, but it clears Globals.aepsHistory. It starts the same
	 * AadhaarHistoryTask, which chooses the rb_aeps URL from the checked type id.
	 */
	private void getAeps() {
		int radioBtnId = dateRg.getCheckedRadioButtonId();

		boolean canLoad = true;

		if (radioBtnId == R.id.rb_select_date) {
			// get data for selected date

			String errMsg = "";

			if (Utils.isValidString(fromDate)) {

				if (Utils.isValidString(toDate)) {

					if (Utils.isBefore(fromDate, toDate)) {
						canLoad = true;
						errMsg = "";
					}
					else {
						canLoad = false;
						errMsg = getString(R.string.from_to);
					}

				}
				else {
					canLoad = false;
					errMsg = getString(R.string.valid_to);
				}
			}
			else {
				canLoad = false;
				errMsg = getString(R.string.valid_from);
			}

			if (!canLoad) {
				Utils.showSimpleAlert(this, errMsg);
			}
		}

		if (canLoad) {

			if (Utils.isValidArrayList(Globals.aepsHistory)) {
				Globals.aepsHistory.clear();
			}

			refreshAadhaar();

			if (!isAdhInProgress) {
				new AadhaarHistoryTask().execute(new Integer[] { radioBtnId, radioGroup.getCheckedRadioButtonId() });
			}

			historyLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Handler for the go button. It checks the picked range whatever the date radio shows, then
	 * sends the request to the fetch for the checked type, which checks the range again when
	 * rb_select_date is checked.
	 */
	private void getData() {

		String errMsg = "";

		if (Utils.isValidString(fromDate)) {

			if (Utils.isValidString(toDate)) {

				if (Utils.isBefore(fromDate, toDate)) {

					// With no type button checked, none of the branches match and the method
					// returns without loading.
					int radioBtnId = radioGroup.getCheckedRadioButtonId();

					if (radioBtnId == R.id.rb_aadhaar) {
						getAadhaar();
					}
					else if (radioBtnId == R.id.rb_upi) {
						getUpi();
					}
					else if (radioBtnId == R.id.rb_aeps) {
						getAeps();
					}

					// Returns here so the alert below runs only for a failed check.
					return;
				}
				else {
					errMsg = getString(R.string.from_to);
				}

			}
			else {
				errMsg = getString(R.string.valid_to);
			}
		}
		else {
			errMsg = getString(R.string.valid_from);
		}

		Utils.showSimpleAlert(this, errMsg);
	}

	/**
	 * Fetches UPI history for the date range given by params[0], computed the same way as in
	 * AadhaarHistoryTask. On success Globals.upiHistory holds the parsed list, and any failure
	 * leaves a message in Globals.lastErrMsg.
	 */
	public class UpiHistoryTask extends AsyncTask<Integer, Object, Object> {

		@Override
		protected Void doInBackground(Integer... params) {
			String logCatError = "";
			try {

				String fDate = "", tDate = "";
				int checkedId = params[0];
				if (checkedId == R.id.rb_today) {
					Date date = new Date();
					String s = Utils.getDate(date, "dd-MM-yyyy");
					fDate = s;
					tDate = s;
				}
				else if (checkedId == R.id.rb_yesterday) {
					Calendar cal = Calendar.getInstance();
					int days = -1;
					cal.add(Calendar.DATE, days);
					Date date = cal.getTime();
					String s = Utils.getDate(date, "dd-MM-yyyy");
					fDate = s;
					tDate = s;
				}
				else {
					fDate = fromDate;
					tDate = toDate;
				}

				// get merchant id
				String merchantId = dataSource.shardPreferences.getValue("MERCHANT_ID");
				// Unlike AadhaarHistoryTask, this task does not reset Globals.upiHistory first.
				// getUpi clears it before starting the task.
				String url = FingPayUtils.getUpiHistoryUrl(merchantId, fDate, tDate);

				if (Utils.isValidString(url)) {
					HttpResponse response = HttpRequest.getInputStreamFromUrl(url, context, superMerchId);
					if (response != null) {
						int statusCode = response.getStatusLine().getStatusCode();
						if (statusCode == HttpURLConnection.HTTP_OK) {
							UpiHistoryResponse historyResponse = (UpiHistoryResponse) Utils.parseResponse(response,
									UpiHistoryResponse.class);
							if (historyResponse != null) {
								boolean status = historyResponse.isStatus();
								if (status) {
									List<UPITransactionHistoryData> list = historyResponse.getData();
									if (Utils.isValidArrayList((ArrayList<UPITransactionHistoryData>) list)) {
										// Keeps the parsed list object itself. reloadUpiData
										// copies its entries into upiList, so the adapter never
										// wraps this global.
										Globals.upiHistory = (ArrayList<UPITransactionHistoryData>) list;
									}
									else {
										logCatError = getString(R.string.no_history);
										Globals.lastErrMsg = logCatError;
									}
								}
								else {
									logCatError = historyResponse.getMessage();
									Globals.lastErrMsg = logCatError;
								}
							}
							else {
								// response null or invalid
								logCatError = getString(R.string.response_null);
								Globals.lastErrMsg = logCatError;
							}
						}
					}
					else {
						// response null or invalid
						logCatError = getString(R.string.response_null);
						Globals.lastErrMsg = logCatError;
					}
				}
			}
			catch (Exception e) {

				// Keeps the first message set in the try block over the exception text.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Cleared before the dialog check, unlike isAdhInProgress, which is cleared after the
			// reload.
			inProgress = false;
			boolean canShow = showErrorDialog();

			if (canShow) {
				reloadUpiData(Globals.upiHistory);
			}
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Globals.lastErrMsg = "";
			inProgress = true;
			Utils.dismissProgressDialog();
			Utils.getProgressDialog(context);
		}

	}

	/**
	 * UPI counterpart of getAadhaar: range checks for a picked range, then it clears
	 * Globals.upiHistory, hides the list and starts UpiHistoryTask unless one is running. Only the
	 * date id is passed, since there is one UPI type.
	 */
	private void getUpi() {

		int radioBtnId = dateRg.getCheckedRadioButtonId();

		boolean canLoad = true;

		if (radioBtnId == R.id.rb_select_date) {
			// get data for selected date

			String errMsg = "";

			if (Utils.isValidString(fromDate)) {

				if (Utils.isValidString(toDate)) {

					if (Utils.isBefore(fromDate, toDate)) {
						canLoad = true;
						errMsg = "";
					}
					else {
						canLoad = false;
						errMsg = getString(R.string.from_to);
					}

				}
				else {
					canLoad = false;
					errMsg = getString(R.string.valid_to);
				}
			}
			else {
				canLoad = false;
				errMsg = getString(R.string.valid_from);
			}

			if (!canLoad) {
				Utils.showSimpleAlert(this, errMsg);
			}
		}

		if (canLoad) {

			if (Utils.isValidArrayList(Globals.upiHistory)) {
				Globals.upiHistory.clear();
			}

			refreshUpi();

			// When a task is already running, the list is still cleared and hidden. The running
			// task's result is then shown when it finishes.
			if (!inProgress) {

				new UpiHistoryTask().execute(radioBtnId);
			}

			historyLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Notifies whichever MyAdapter is bound; it does nothing before the first successful reload
	 * has created one.
	 */
	private void refreshAadhaar() {

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	private void refreshUpi() {
		if (upiAdapter != null) {
			upiAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds the backing list for one type from a task's output and sums the amounts of
	 * successful entries. For example, entries of 100 (success), 50 (failed) and 25 (success) give
	 * a total of 125. Null entries are skipped. The sorted list gets a new MyAdapter only when it
	 * has rows.
	 */
	private void reloadAadhaarData(List<TransactionInfoHistory> list, boolean isAeps) {
		// Clearing first prevents duplicates when the same type is reloaded, because the entries
		// are appended below.
		clearAadhaarList(isAeps);

		double successTotal = 0;

		if (Utils.isValidArrayList((ArrayList<TransactionInfoHistory>) list)) {

			for (TransactionInfoHistory info : list) {
				if (info != null) {
					double amount = info.getAmount();
					if (info.isSuccess()) {
						successTotal += amount;
					}
					if (isAeps) {
						aepsHistoryList.add(info);
					}
					else {
						aadhaarList.add(info);
					}
				}
			}
		}

		if (isAeps) {
			if (Utils.isValidArrayList((ArrayList<TransactionInfoHistory>) aepsHistoryList)) {

				Collections.sort(aepsHistoryList, aadhaarByDate);

				// A new adapter is bound on each reload, which also replaces a UpiAdapter left
				// from a UPI view, so the list view shows this type.
				adapter = new MyAdapter(context, R.layout.history_child_new, aepsHistoryList);

				aadhaarListView.setAdapter(adapter);

				totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(successTotal));

				refreshAadhaar();
			}
			else {
				// With no rows, the adapter binding is not changed and the total shows 0.00. The
				// layout is still made visible below.
				totalTv.setText(getString(R.string.total) + " 0.00");
			}
		}
		else {
			if (Utils.isValidArrayList((ArrayList<TransactionInfoHistory>) aadhaarList)) {

				Collections.sort(aadhaarList, aadhaarByDate);

				adapter = new MyAdapter(context, R.layout.history_child_new, aadhaarList);

				aadhaarListView.setAdapter(adapter);

				totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(successTotal));

				refreshAadhaar();
			}
			else {
				totalTv.setText(getString(R.string.total) + " 0.00");
			}
		}

		// Shown in every case, empty or not, undoing the GONE set when the fetch started.
		historyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * UPI counterpart of reloadAadhaarData: it copies non-null entries into upiList, totals the
	 * successful amounts, sorts newest first and binds a new UpiAdapter when there are rows.
	 */
	private void reloadUpiData(List<UPITransactionHistoryData> list) {
		clearUpiList();

		double successTotal = 0;

		if (Utils.isValidArrayList((ArrayList<UPITransactionHistoryData>) list)) {

			for (UPITransactionHistoryData info : list) {
				if (info != null) {
					double amount = info.getAmount();
					if (info.isSuccess()) {
						successTotal += amount;
					}
					upiList.add(info);
				}
			}
		}

		// Checks upiList, not the input, so a list made only of null entries also ends on the 0.00
		// branch.
		if (Utils.isValidArrayList((ArrayList<UPITransactionHistoryData>) upiList)) {

			Collections.sort(upiList, upiByDate);

			upiAdapter = new UpiAdapter(context, R.layout.history_child_new, upiList);
			aadhaarListView.setAdapter(upiAdapter);

			totalTv.setText(getString(R.string.total) + " " + Utils.getFormattedPrice(successTotal));

			refreshUpi();
		}
		else {
			totalTv.setText(getString(R.string.total) + " 0.00");
		}

		historyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Opens a picker that starts at today and cannot go past today, and writes the result to
	 * fromDate (from is true) or toDate, plus the matching label. Nothing is fetched until the go
	 * button is tapped.
	 */
	private void showDatePickerDialog(final boolean from) {

		// Also supplies the maximum date below, so days after the current day cannot be picked.
		Calendar c = Calendar.getInstance(); // current date

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// DatePicker months are 0-based, so 1 is added to store them as 1 to 12.
				monthOfYear++;

				int moy = monthOfYear;

				// Not zero padded: dayOfMonth 5 and monthOfYear 2 (March, after the increment 3)
				// give "5-3-" followed by the year.
				String date = dayOfMonth + "-" + moy + "-" + year;

				if (from) {
					fromTv.setText(date);
					fromDate = date;
				}
				else {
					toTv.setText(date);
					toDate = date;
				}

			}
		}, year, month, day);

		// set maximun date to today
		datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

		// Shows only the spinners, without the calendar view.
		datePickerDialog.getDatePicker().setCalendarViewShown(false);

		// show dialog
		datePickerDialog.show();

	}

	/**
	 * List adapter for TransactionInfoHistory rows. It wraps the list passed in, so changes made
	 * to that list show after notifyDataSetChanged.
	 */
	public class MyAdapter extends ArrayAdapter<TransactionInfoHistory> {

		private int							layoutId;
		private LayoutInflater				inflater;

		public MyAdapter(Context context, int layoutId, List<TransactionInfoHistory> objects) {
			// The resource id passed to ArrayAdapter is 0 because getView is overridden, and
			// ArrayAdapter never inflates its own resource.
			super(context, 0, objects);
			this.layoutId = layoutId;

			// inflater used in getView() to instantiate the layout XML file
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Inflates a new row on every call and ignores convertView. The row shows timestamp,
		 * formatted amount and an icon: right_icon for success, cancle_icon otherwise. Because
		 * each row is new, an invalid timestamp leaves the layout's default text.
		 */
		@Override
		public View getView(
				int position,
				View convertView,
				ViewGroup parent) {

			// create the row view object
			convertView = inflater.inflate(layoutId, parent, false);

			// create a view holder
			ViewHolder viewHolder = new ViewHolder();
			// do some one time configurations
			viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);

			viewHolder.statusIv = (ImageView) convertView.findViewById(R.id.iv_status);
			viewHolder.amount = (TextView) convertView.findViewById(R.id.tv_am);

			convertView.setTag(viewHolder);

			// The entry is used without a null check. Reload methods skip null entries, so the
			// lists they bind hold none.
			TransactionInfoHistory info = getItem(position);

			String timeStamp = info.getTransactionTimestamp();

			if (Utils.isValidString(timeStamp)) {
				viewHolder.date.setText(timeStamp);
			}

			double amount = info.getAmount();
			String value = Utils.getFormattedPrice(amount);

			viewHolder.amount.setText(value);

			if (info.isSuccess()) {
				viewHolder.statusIv.setImageResource(R.drawable.right_icon);
			}
			else {
				viewHolder.statusIv.setImageResource(R.drawable.cancle_icon);
			}

			return convertView;
		}
	}

	/**
	 * Row view references for MyAdapter, stored as the row's tag.
	 */
	public class ViewHolder {
		public TextView		date;
		public TextView		amount;
		public ImageView	statusIv;

	}

	/**
	 * List adapter for UPITransactionHistoryData rows, built the same way as MyAdapter.
	 */
	public class UpiAdapter extends ArrayAdapter<UPITransactionHistoryData> {

		private int								layoutId;
		private LayoutInflater					inflater;

		public UpiAdapter(Context context, int layoutId, List<UPITransactionHistoryData> objects) {
			super(context, 0, objects);
			this.layoutId = layoutId;

			// inflater used in getView() to instantiate the layout XML file
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Same row building as MyAdapter.getView, but a non-success entry shows upi_pending
		 * instead of cancle_icon.
		 */
		@Override
		public View getView(
				int position,
				View convertView,
				ViewGroup parent) {

			// create the row view object
			convertView = inflater.inflate(layoutId, parent, false);

			// create a view holder
			UpiViewHolder viewHolder = new UpiViewHolder();
			// do some one time configurations
			viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);

			viewHolder.statusIv = (ImageView) convertView.findViewById(R.id.iv_status);
			viewHolder.amount = (TextView) convertView.findViewById(R.id.tv_am);

			convertView.setTag(viewHolder);

			UPITransactionHistoryData info = getItem(position);

			double amount = info.getAmount();

			String timeStamp = info.getTransactionTimestamp();

			String value = Utils.getFormattedPrice(amount);

			// assigning the value to the text view

			viewHolder.amount.setText(value);

			if (info.isSuccess()) {
				viewHolder.statusIv.setImageResource(R.drawable.right_icon);
			}
			else {
				viewHolder.statusIv.setImageResource(R.drawable.upi_pending);
			}

			if (Utils.isValidString(timeStamp)) {
				viewHolder.date.setText(timeStamp);
			}

			return convertView;
		}
	}

	/**
	 * Row view references for UpiAdapter, stored as the row's tag.
	 */
	public class UpiViewHolder {
		public TextView		date;

		public TextView		amount;

		public ImageView	statusIv;

	}

	/**
	 * Returns true when Globals.lastErrMsg is null or empty, meaning the caller may go on.
	 * Otherwise it shows the message in a non-cancelable dialog, clears the message and returns
	 * false. Clearing prevents the same message from showing again on the next check.
	 */
	private boolean showErrorDialog() {

		boolean shown = true;

		String lastErrMsg = Globals.lastErrMsg;

		// An empty string counts as no error, which is why tasks reset lastErrMsg to "" in
		// onPreExecute.
		if (lastErrMsg != null && lastErrMsg.length() > 0) {
			shown = false;
			errDlg = new CustomDialog(this, Globals.lastErrMsg, false, false);
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// Cleared before show, so a later check finds no message even while this dialog is
			// still open.
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
		}

		return shown;
	}

	/**
	 * Login version of showErrorDialog. It passes true as the third CustomDialog argument and does
	 * nothing while the activity is finishing, in which case it returns true. Any exception while
	 * building or showing the dialog is logged.
	 */
	private boolean showLoginErrorDialog() {

		boolean shown = true;

		if (!isFinishing()) {
			try {

				String lastErrMsg = Globals.lastErrMsg;

				if (lastErrMsg != null && lastErrMsg.length() > 0) {
					shown = false;
					errDlg = new CustomDialog(this, Globals.lastErrMsg, true, false);
					errDlg.setTitle(getString(R.string.alert_dialog_title));
					errDlg.setCancelable(false);
					Globals.lastErrMsg = "";
					Utils.dismissProgressDialog();
					errDlg.show();
				}
			}
			catch (Exception e) {
				Utils.logE(e.toString());
			}
		}
		return shown;
	}

	/**
	 * Binds the views and listeners, clears the three Globals history lists, then requires an IMEI
	 * and, when merchant id and password are present, starts RegTask. The history lists load only
	 * after RegTask succeeds and checks rb_aadhaar.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_screen);

		context = this;
		dataSource = new DataSource(context);

		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.transaction_history));

		Intent intent = getIntent();

		// Any of the four extras can be null. imei is checked below, and the others decide whether
		// login runs.
		if (intent != null) {
			superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
			merchId = intent.getStringExtra("MERCHANT_USERID");
			password = intent.getStringExtra("MERCHANT_PASSWORD");
			imei = intent.getStringExtra("IMEI");
		}

		mainLayout = (LinearLayout) findViewById(R.id.layout_main);

		radioGroup = (ADRadioGroup) findViewById(R.id.rg_history_options);
		// Runs a fetch each time the checked type changes, including the check made by RegTask
		// after login.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == R.id.rb_aadhaar) {
					getAadhaar();
				}
				else if (checkedId == R.id.rb_upi) {
					getUpi();
				}
				else if (checkedId == R.id.rb_aeps) {
					getAeps();
				}

			}
		});

		totalTv = (TextView) findViewById(R.id.tv_total);

		aadhaarListView = (NonScrollableListView) findViewById(R.id.lv_history);
		// One listener serves both adapters; see itemClickListener.
		aadhaarListView.setOnItemClickListener(itemClickListener);

		dateRg = (ADRadioGroup) findViewById(R.id.rg_date_options);

		// Today and yesterday fetch at once for the checked type. Select date only shows the
		// picker row and hides the list, and the fetch waits for the go button.
		dateRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == R.id.rb_today) {

					selectDateLayout.setVisibility(View.GONE);

					int radioBtnId = radioGroup.getCheckedRadioButtonId();

					if (radioBtnId == R.id.rb_aadhaar) {
						getAadhaar();
					}
					else if (radioBtnId == R.id.rb_upi) {
						getUpi();
					}
					else if (radioBtnId == R.id.rb_aeps) {
						getAeps();
					}

				}
				else if (checkedId == R.id.rb_yesterday) {

					selectDateLayout.setVisibility(View.GONE);

					int radioBtnId = radioGroup.getCheckedRadioButtonId();

					if (radioBtnId == R.id.rb_aadhaar) {
						getAadhaar();
					}
					else if (radioBtnId == R.id.rb_upi) {
						getUpi();
					}
					else if (radioBtnId == R.id.rb_aeps) {
						getAeps();
					}

				}
				else if (checkedId == R.id.rb_select_date) {

					// historyLayout is found later in onCreate. This is safe because the listener
					// runs only on a user change, after onCreate has finished.
					selectDateLayout.setVisibility(View.VISIBLE);
					historyLayout.setVisibility(View.GONE);
				}

			}
		});

		selectDateLayout = (LinearLayout) findViewById(R.id.layout_select_date);

		fromTv = (TextView) findViewById(R.id.tv_from);
		fromTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(true);
			}
		});

		toTv = (TextView) findViewById(R.id.tv_to);
		toTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDatePickerDialog(false);
			}
		});

		goIv = (ImageView) findViewById(R.id.iv_go);

		// Go button: runs getData, which checks the picked range before fetching.
		goIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getData();
			}
		});

		historyLayout = (LinearLayout) findViewById(R.id.layout_history);

		// history details popup
		historyDetailsLayout = (RelativeLayout) findViewById(R.id.layout_history_popup);

		amountTv = (TextView) findViewById(R.id.tv_amount_details);
		transdIdTv = (TextView) findViewById(R.id.tv_tr_id_details);
		statusTv = (TextView) findViewById(R.id.tv_status_details);
		dateTimeTv = (TextView) findViewById(R.id.tv_trans_time_details);
		remarksTv = (TextView) findViewById(R.id.tv_remarks_details);
		bankRrnTv = (TextView) findViewById(R.id.tv_bank_rrn);
		transTypeTv = (TextView) findViewById(R.id.tv_trans_type);
		transTypeLayout = (LinearLayout) findViewById(R.id.layout_trans_type);

		blurView = findViewById(R.id.view_blur);

		// Taking every touch on the blur view stops taps from reaching the list behind the details
		// popup.
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		okBtn = (Button) findViewById(R.id.btn_ok_details);

		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				historyDetailsLayout.setVisibility(View.GONE);

			}
		});

		// upi history popUp
		upiHistoryDetailsLayout = (RelativeLayout) findViewById(R.id.layout_history_popup_upi);

		vpaTv = (TextView) findViewById(R.id.tv_vpa);
		idTv = (TextView) findViewById(R.id.tv_tr_id);
		rrnTv = (TextView) findViewById(R.id.tv_rrn);
		upiAmountTv = (TextView) findViewById(R.id.tv_amount);
		upiStatusTv = (TextView) findViewById(R.id.tv_status);
		timeTv = (TextView) findViewById(R.id.tv_trans_time);

		// block background of history popup
		blurViewUpi = findViewById(R.id.view_upi_blur);
		blurViewUpi.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		okUpiBtn = (Button) findViewById(R.id.btn_ok_upi_details);

		okUpiBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				upiHistoryDetailsLayout.setVisibility(View.GONE);

			}
		});

		// Clears history left in the Globals lists by an earlier screen, so no stale rows are used
		// before the first fetch.
		if (Utils.isValidArrayList(Globals.aadhaarHistory)) {

			Globals.aadhaarHistory.clear();
		}

		if (Utils.isValidArrayList(Globals.upiHistory)) {
			Globals.upiHistory.clear();
		}

		if (Utils.isValidArrayList(Globals.aepsHistory)) {
			Globals.aepsHistory.clear();
		}

		// finish followed by return stops the rest of setup, so RegTask is never started without
		// an IMEI.
		if (!Utils.isValidString(imei)) {
			Utils.showToast(context, "Invalid IMEI");
			finish();
			return;
		}

		// Without both merchant id and password no login runs, so no type is checked and no
		// history is fetched.
		if (Utils.isValidString(merchId) && Utils.isValidString(password)) {
			MerchantRegistrationData regData = new MerchantRegistrationData();
			regData.setMerchantId(merchId);
			// The password is sent only as the output of Utils.getMDHash, set as the merchant PIN.
			regData.setMerchantPin(Utils.getMDHash(password));

			new RegTask().execute(regData);
		}

	}

	/**
	 * Consumes the back key press, so the default back action never runs. The back action is
	 * handled in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	};

	/**
	 * Back either closes historyDetailsLayout when it is open or finishes the activity. Returning
	 * true consumes every key release, not only back.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (historyDetailsLayout.getVisibility() == View.VISIBLE) {
				historyDetailsLayout.setVisibility(View.GONE);
			}
			else {
				finish();
			}

		}
		return true;
	};

	/**
	 * Logs in by posting the registration data as JSON. On HTTP 200 it stores the token header,
	 * the session id, the merchant master data as JSON, the username and MERCHANT_ID in
	 * dataSource.shardPreferences, which the history tasks read. Any failure message goes to
	 * Globals.lastErrMsg.
	 */
	class RegTask extends AsyncTask<MerchantRegistrationData, Object, Object> {

		@Override
		protected Object doInBackground(MerchantRegistrationData... params) {

			String logCatError = "";
			try {

				// login url
				String url = FingPayUtils.getLoginUrl();

				MerchantRegistrationData registrationData = params[0];

				// A missing URL or null data skips the request and sets no message, so
				// onPostExecute treats the login as a success.
				if (Utils.isValidString(url) && registrationData != null) {

					String json = gson.toJson(registrationData);

					if (Utils.isValidString(json)) {
						// A null response sets no message either. Only a non-200 status sets
						// server_not_reachable.
						HttpResponse response = HttpRequest.postData(url, json, context, imei, superMerchId);

						if (response != null) {

							int code = response.getStatusLine().getStatusCode();

							Utils.logD("Status Code : " + code);

							if (code == HttpURLConnection.HTTP_OK) {

								// Set after the first Set-Cookie header is stored, so later ones
								// are ignored.
								boolean cookieFound = false;

								Header[] headers = response.getAllHeaders();

								if (headers != null) {
									for (Header h : headers) {

										// Header names are matched ignoring case, as HTTP defines them.
										if (h.getName().equalsIgnoreCase("token")) {
											String token = h.getValue();
											if (Utils.isValidString(token)) {
												dataSource.shardPreferences.set("TOKEN", token);
											}
										}
										else if (h.getName().equalsIgnoreCase("Set-Cookie")) {
											// only the first session cookie is stored
											if (!cookieFound) {
												// Keeps the part before the first semicolon and
												// removes the JSESSIONID= prefix. For example, the
												// value "JSESSIONID=abc; Path=/" stores "abc".
												String[] vals = h.getValue().split(";");
												String cookie = vals[0];

												cookie = cookie.replace("JSESSIONID=", "");

												dataSource.shardPreferences.set("SESSION_ID", cookie);
												cookieFound = true;

											}
										}

									}
								}

								// Headers are read before the body is parsed, so the token and
								// session id are stored even when the body reports a failure.
								MerchantRegistrationResponse registrationResponse = (MerchantRegistrationResponse) Utils
										.parseResponse(response, MerchantRegistrationResponse.class);

								if (registrationResponse != null) {

									boolean status = registrationResponse.isStatus();

									// A true status with null data goes to the else branch and
									// shows the server's message.
									if (status && registrationResponse.getData() != null) {

										MerchantLoginData loginData = registrationResponse.getData();

										MerchantMasterData masterData = loginData.getMerchantMasterData();

										if (masterData != null) {
											Globals.merchantMasterData = masterData;
											String s = gson.toJson(Globals.merchantMasterData);

											dataSource.shardPreferences.set("MERCHANT_DATA", s);
										}

										if (loginData != null) {
											Utils.logD(loginData.toString());

											dataSource.shardPreferences.set("USERNAME", registrationData
													.getMerchantId());

											// Reads the id from Globals.merchantMasterData, so
											// MERCHANT_ID follows whatever that global holds after
											// the masterData step above.
											int merchantId = Globals.merchantMasterData.getId();
											dataSource.shardPreferences.set("MERCHANT_ID", String
													.valueOf(merchantId));
										}

									}
									else {
										logCatError = registrationResponse.getMessage();
										Globals.lastErrMsg = logCatError;
									}

								}
								else {
									// response null or invalid
									logCatError = getString(R.string.response_null);
									Globals.lastErrMsg = logCatError;
								}

							}
							else {
								// unexpected status code
								logCatError = getString(R.string.server_not_reachable);
								// Any status other than 200 shows a generic message, and the
								// response body is not read.
								Globals.lastErrMsg = logCatError;
							}
						}

					}
				}
			}
			catch (Exception e) {

				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}

			}

			return null;
		}

		/**
		 * The progress dialog is dismissed inside try so a failure there cannot stop the error
		 * check below.
		 */
		@Override
		protected void onPostExecute(Object result) {
			try {
				Utils.dismissProgressDialog();
			}
			catch (Exception e) {
				Utils.logE(e.toString());
			}

			// Returns true when there is no error. The main layout is then shown and rb_aadhaar is
			// checked, which triggers the type listener and the first history fetch.
			boolean canShow = showLoginErrorDialog();

			if (canShow) {
				mainLayout.setVisibility(View.VISIBLE);
				radioGroup.check(R.id.rb_aadhaar);
			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Reset before the request so only this login's failure is reported in onPostExecute.
			Globals.lastErrMsg = "";

			try {
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			}
			catch (Exception e) {
				Utils.logE(e.toString());
			}
		}
	}

}
