/*
 * Transfer screen that shows the chosen sender and beneficiary from SessionData, takes an amount
 * and an IMPS or NEFT type, and runs the transfer through a TransferPresenter created with this
 * activity as its view. The Transfer button calls loadDetails. showConfirmDialog hides that button
 * until the user backs out or an amount or network error restores it; its Yes button checks
 * connectivity, shows progress and calls submitTransfer. showTransferResult and showResultMessage
 * hide progress and open a dialog whose OK button returns result code 3 with the sender's mobile
 * number and closes the screen. Error callbacks only hide progress and alert.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SessionData;

import in.brironia.R;
import in.brironia.databinding.ActivityTransferBinding;

public class AMoneyTransferActivity extends AppCompatActivity implements TransferView
{

	ActivityTransferBinding binding;
	TransferPresenter presenter;
	ArrayAdapter<String> adapter;
	/**
	 * The spinner adapter wraps this same array, so a selected position indexes straight into it.
	 */
	public static String[] transferTypes = {"IMPS", "NEFT"};
	/**
	 * Stays null until the spinner reports a selection, and getTransferType returns it as is.
	 */
	String transferType;
	AlertHelper alertHelper;
	ProgressHelper progressHelper;
	/**
	 * Set when the instance is constructed; dialogs and toasts are built from it.
	 */
	Context context = this;

	NetworkUtils networkUtils = new NetworkUtils();

	/**
	 * Leaving this way does not call setResult, so the caller gets the default canceled result
	 * rather than code 3.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Reuses the launching Intent and adds SenderMobileNumber, so the caller receives code 3
	 * together with the sender number when this screen ends from a result dialog.
	 */
	private void finishWithSenderNumber() {
		Intent intent = getIntent();
		intent.putExtra("SenderMobileNumber", SessionData.senderMobileNumber);
		setResult(3, intent);
		finish();
	}

	private void showDialog(String title, String contents) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Not cancelable, so the OK button is the only way out, and it always finishes the
		// activity.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);

		TextView tvTitle = dialog.findViewById(R.id.a);
		tvTitle.setText(title);

		TextView tvContents = dialog.findViewById(R.id.text_dialog);
		tvContents.setText(contents);
		tvContents.setGravity( Gravity.START);

		Button btnDialog = dialog.findViewById(R.id.btn_dialog);
		btnDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finishWithSenderNumber();
			}
		});

		dialog.show();
	}

	@Override
	public void showTransferResult(TransferResponse response) {
		progressHelper.hide();
		// Title joins type and status; for example, TransactionType "IMPS" with Status "SUCCESS"
		// gives "IMPS SUCCESS", and any null field prints as "null".
		showDialog(response.getTransactionType() + " " + response.getStatus(), "Beneficiary : " + response.getBeneficiaryName() + "\nA/C : " + response.getAccountNumber() + "\nAmount : " + response.getNetAmount() + "\nType : " + response.getTransactionType() + "\nRef No : " + response.getTransactionId());
	}

	@Override
	public void showResultMessage(String message) {
		progressHelper.hide();
		// This dialog also ends the screen when OK is tapped.
		showDialog("Message", message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
		presenter = new MoneyTransferPresenter(this);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("DMT");

		// Replaces the plain title set above with a white one; the span covers all three
		// characters, from 0 to s.length().
		SpannableString s = new SpannableString("DMT");

		s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		getSupportActionBar().setTitle(s);

		Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
		getSupportActionBar().setHomeAsUpIndicator(drawable);


		TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
		txtHeader.setText("DMT");

		TextView textViewToolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);
		// With rchBalance 12.5 and dmrBalance 0, this shows "₹ 12.50 :  RCH" on one line and "₹
		// 0.00 : DMT" below it.
		textViewToolbarBalance.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

		alertHelper = new AlertHelper(this);
		progressHelper = new ProgressHelper(this);

		// These fields are only read here, so they must be filled in SessionData before this
		// screen starts.
		binding.txtSenderName.setText(SessionData.senderName);
		binding.txtBeneficiaryName.setText(SessionData.beneficiaryName);
		binding.txtAccountNumber.setText(SessionData.accountNumber);
		binding.txtBankName.setText(SessionData.beneficiaryBank);
		binding.txtIfsc.setText(SessionData.ifsc);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, transferTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		binding.spinnerTransferType.setAdapter(adapter);

		binding.btnTransfer.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The button stays visible until showConfirmDialog hides it.
				presenter.loadDetails();
			}
		});

		binding.spinnerTransferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
			{
				// i comes from the adapter over transferTypes; position 1 gives "NEFT".
				transferType = transferTypes[i];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			// Calls super directly, so like the back button it sets no result code 3.
			super.onBackPressed();
			overridePendingTransition(R.anim.enter, R.anim.exit);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showFetchError()
	{
		// progressHelper is checked for null here, while alertHelper is used without a check.
		if (progressHelper != null)
			progressHelper.hide();
		alertHelper.showAlert("Unable to fetch/receive data!");
	}

	@Override
	public void showRestartError(String data)
	{
		if (progressHelper != null)
			progressHelper.hide();
		alertHelper.showAlert("Unable to fetch/receive " + data + ". Please restart your app.");
	}

	@Override
	public void showError(String errorMessage)
	{
		if (progressHelper != null)
			progressHelper.hide();
		alertHelper.showAlert(errorMessage);
	}

	@Override
	public String getAmount()
	{
		// Trimmed text, which may be empty; nothing here checks it.
		return binding.etAmount.getText().toString().trim();
	}

	@Override
	public void showAmountError()
	{
		// Fills the shared template with "valid amount" and puts the error on the field.
		binding.etAmount.setError(String.format(Messages.enterFieldTemplate, "valid amount"));
		binding.etAmount.requestFocus();

		// Restores the button that showConfirmDialog may have hidden, so the user can try again.
		binding.btnTransfer.setVisibility(View.VISIBLE);
	}

	/**
	 * Not part of TransferView; only the confirm dialog's Yes handler calls it, and it restores
	 * the hidden button before the toast.
	 */
	public void showNetworkError() {
		binding.btnTransfer.setVisibility(View.VISIBLE);
		Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showTransferTypeError()
	{
		alertHelper.showAlert("Please select transfer type.");
		binding.layoutTransferType.requestFocus();
	}

	@Override
	public String getTransferType()
	{
		return this.transferType;
	}

	@Override
	public void showConfirmDialog()
	{
		// Hidden so a second tap cannot start a second confirmation; Close and No restore it, but
		// Yes leaves it hidden while the request runs.
		binding.btnTransfer.setVisibility(View.GONE);

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_confirmtrans);
		// Not cancelable, so back or an outside touch cannot dismiss it and leave the button
		// hidden.
		dialog.setCancelable(false);

		TextView tvTitle = dialog.findViewById(R.id.a);
		tvTitle.setText("Confirm Transfer");

		TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
		TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
		TextView txtAccNo = (TextView) dialog.findViewById(R.id.txtAccNo);
		TextView txtType = (TextView) dialog.findViewById(R.id.txtType);
		TextView txtBank = (TextView) dialog.findViewById(R.id.txtBank);

		Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
		Button btnNo = (Button) dialog.findViewById(R.id.btnNo);

		ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				binding.btnTransfer.setVisibility(View.VISIBLE);
				dialog.dismiss();
			}
		});

		txtName.setText(SessionData.beneficiaryName);
		// Shows the amount text as typed, after trimming, without formatting.
		txtAmount.setText(getAmount());
		txtAccNo.setText(SessionData.accountNumber);
		txtType.setText(getTransferType());
		txtBank.setText(SessionData.beneficiaryBank);

		btnYes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();

				// With no network, no request is sent; showNetworkError brings back the button and
				// shows a toast.
				if (!NetworkUtils.isNetworkAvailable(context)) {
					showNetworkError();
					return;
				}

				// Progress is shown before submitting; the result and error callbacks hide it.
				progressHelper.show();
				presenter.submitTransfer();
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				binding.btnTransfer.setVisibility(View.VISIBLE);
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
