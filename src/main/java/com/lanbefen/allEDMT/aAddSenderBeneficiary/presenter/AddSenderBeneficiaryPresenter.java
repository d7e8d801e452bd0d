/*
 * Sends the sender and beneficiary requests through TransferApi and turns each reply into one call
 * on a view. Each public method builds a service from the shared TransferApi.retrofit, enqueues
 * one asynchronous call and returns at once, with results arriving in the Retrofit callback.
 * Sender lookup and beneficiary add, verify and remove report to senderView, while the list and
 * detail lookups report to beneficiaryView, so the caller must assign the matching field before
 * starting a request. Replies are sorted first by HTTP code, then by a case-insensitive Status of
 * SUCCESS or FAILURE paired with a non-empty Message.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter;

import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.transfer.remote.TransferApi;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSenderBeneficiaryPresenter
{
	/**
	 * Null until the caller assigns it; onFailure handlers use it outside any try block, so a null
	 * view there throws inside the callback.
	 */
	public SenderView senderView = null;
	public BeneficiaryView beneficiaryView = null;

	/**
	 * Only a SUCCESS status with a non-empty message reaches the view; a FAILURE or any other
	 * reply makes no view call at all.
	 */
	public void fetchSender(String senderMobileNumber)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.selectSenderDetails(senderMobileNumber, "")
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						// Logged, and the view gets the connectivity error as in the other requests.
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							// Any code other than 200, including other 2xx codes, is shown as the
							// connectivity message rather than the server's text.
							if (response.code() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							// A null body, Status or Message throws NullPointerException here; the
							// catch below only prints it, and the view is not told.
							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.body().getMessage());
								senderView.showSenderFound(response.body().getMessage());
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Reports its outcome to senderView, not beneficiaryView.
	 */
	public void addBeneficiary(String senderMobileNumber, String beneficiaryInfo)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.addBeneficiary(senderMobileNumber, beneficiaryInfo)
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.code() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							// For example, Status "success" with Message "Added" calls
							// showAddSuccess("Added"), while Status "SUCCESS" with an empty
							// Message skips both named branches and lands in the else.
							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.body().getMessage());
								senderView.showAddSuccess(response.body().getMessage());
							}
							else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.body().getMessage());
								senderView.showAddFailure(response.body().getMessage());
							}
							else
							{
								validator.validate("onResponseBodyE", response.body().getMessage());
								// The error text is the Status value itself, not the Message;
								// Status "PENDING" gives showError("PENDING").
								senderView.showError(response.body().getStatus());
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Reports to senderView even though it takes no sender number; the FAILURE branch makes no
	 * Validator call, unlike the SUCCESS branch.
	 */
	public void verifyBeneficiary(String beneficiaryId, String otp)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.addBeneficiarySubmitOtp(beneficiaryId, otp)
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.code() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.body().getMessage());
								senderView.showVerifySuccess(response.body().getMessage());
							}
							else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
							{
								senderView.showVerifyFailure(response.body().getMessage());
							}
							else
								senderView.showError(response.body().getStatus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * The argument order is beneficiaryId, then senderMobileNumber; both are Strings, so swapping
	 * them would still compile.
	 */
	public void removeBeneficiary(String beneficiaryId, String senderMobileNumber)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.deleteBeneficiary(beneficiaryId, senderMobileNumber)
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.code() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.body().getMessage());
								senderView.showRemoveSuccess(response.body().getMessage());
							}
							else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.body().getMessage());
								senderView.showRemoveFailure(response.body().getMessage());
							}
							else
							{
								validator.validate("onResponseBodyE", response.body().getMessage());
								senderView.showError(response.body().getStatus());
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Both outcomes hand the raw Message string to beneficiaryView untouched.
	 */
	public void fetchBeneficiaries(String mobileNumber, String senderMobileNumber)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.viewBeneficiaryList(mobileNumber, senderMobileNumber)
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						// Unlike the sender-side requests, failures here go to beneficiaryView.
						beneficiaryView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.code() != 200)
							{
								beneficiaryView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBodyS", response.body().getMessage());
								beneficiaryView.showBeneficiariesFound(response.body().getMessage());
							}
							else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.body().getMessage());
								beneficiaryView.showBeneficiariesFailure(response.body().getMessage());
							}
							else
							{
								validator.validate("onResponseBodyE", response.body().getMessage());
								beneficiaryView.showError(response.body().getStatus());
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Same selectSenderDetails endpoint as fetchSender, but it sends senderMobileNumber as the
	 * second argument where fetchSender sends an empty string, and it has its own FAILURE and
	 * fallback branches.
	 */
	public void fetchBeneficiaryDetails(String mobileNumber, String senderMobileNumber)
	{
		TransferApi.retrofit
				.create(TransferApi.class)
				.selectSenderDetails(mobileNumber, senderMobileNumber)
				.enqueue(new Callback<ApiResponse>()
				{
					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						beneficiaryView.showError(Messages.internetUnavailable);
					}

					@Override
					public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.code() != 200)
							{
								beneficiaryView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
							{
								validator.validate("onResponseBodyS", response.body().getMessage());
								beneficiaryView.showDetailFound(response.body().getMessage());
							}
							else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
							{
								beneficiaryView.showDetailFailure(response.body().getMessage());
							}
							else
								beneficiaryView.showError(response.body().getStatus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}
}
