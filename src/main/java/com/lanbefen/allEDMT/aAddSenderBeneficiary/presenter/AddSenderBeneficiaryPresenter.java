package com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter;

import com.lanbefen.logging.Validator;
import com.lanbefen.response.ApiResponse;
import com.lanbefen.transfer.remote.TransferApi;
import com.lanbefen.userContent.Messages;

import l.d_2;
import l.r;

/**
 * Presenter for sender and beneficiary requests. Sender calls report to senderView; list and
 * detail calls report to beneficiaryView. Set the matching view before calling, because neither
 * field is null-checked.
 */
public class AddSenderBeneficiaryPresenter
{
	/**
	 * Needed by fetchSender, addBeneficiary, verifyBeneficiary and removeBeneficiary. Their
	 * failure handlers call it outside any try block.
	 */
	public SenderView senderView = null;
	/**
	 * Needed by fetchBeneficiaries and fetchBeneficiaryDetails.
	 */
	public BeneficiaryView beneficiaryView = null;

	/**
	 * Only a SUCCESS status with a non-empty message reaches the view. Any other status, or an
	 * empty message, ends silently.
	 */
	public void fetchSender(String senderMobileNumber)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.getSender(senderMobileNumber)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						// Only logged here: unlike the other requests, the view gets no error on
						// this path.
						new Validator().validate("onFailure", t.getMessage());
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							// Any value from b() other than 200 shows the connectivity message,
							// never the server's text.
							if (response.b() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							// The status match ignores case, so "success" also counts. A null
							// status or message throws here, and the catch below absorbs it.
							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.a().getMessage());
								senderView.showSenderFound(response.a().getMessage());
							}
						}
						catch (Exception e)
						{
							// Exceptions from the body or the view are only printed, so the screen
							// is not told.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Three outcomes: SUCCESS, FAILURE, or error. The first Validator argument tags the branch:
	 * onResponseBody, onResponseBodyF or onResponseBodyE.
	 */
	public void addBeneficiary(String senderMobileNumber, String beneficiaryInfo)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.addBeneficiary(senderMobileNumber, beneficiaryInfo)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.b() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.a().getMessage());
								senderView.showAddSuccess(response.a().getMessage());
							}
							else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.a().getMessage());
								senderView.showAddFailure(response.a().getMessage());
							}
							else
							{
								// The status string itself is shown as the error. For example,
								// SUCCESS with an empty message displays "SUCCESS".
								validator.validate("onResponseBodyE", response.a().getMessage());
								senderView.showError(response.a().getStatus());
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
	 * Same branching as addBeneficiary, but only the success branch is passed to Validator.
	 */
	public void verifyBeneficiary(String beneficiaryId, String otp)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.verifyBeneficiary(beneficiaryId, otp)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.b() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.a().getMessage());
								senderView.showVerifySuccess(response.a().getMessage());
							}
							else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals(""))
							{
								senderView.showVerifyFailure(response.a().getMessage());
							}
							else
								senderView.showError(response.a().getStatus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Argument order is beneficiary id first, then sender number, the reverse of addBeneficiary.
	 */
	public void removeBeneficiary(String beneficiaryId, String senderMobileNumber)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.removeBeneficiary(beneficiaryId, senderMobileNumber)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						senderView.showError(Messages.internetUnavailable);
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.b() != 200)
							{
								senderView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBody", response.a().getMessage());
								senderView.showRemoveSuccess(response.a().getMessage());
							}
							else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.a().getMessage());
								senderView.showRemoveFailure(response.a().getMessage());
							}
							else
							{
								validator.validate("onResponseBodyE", response.a().getMessage());
								senderView.showError(response.a().getStatus());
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
	 * Same three branches, reported to beneficiaryView. The success tag here is onResponseBodyS.
	 */
	public void fetchBeneficiaries(String mobileNumber, String senderMobileNumber)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.getBeneficiaries(mobileNumber, senderMobileNumber)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						beneficiaryView.showError(Messages.internetUnavailable);
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.b() != 200)
							{
								beneficiaryView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBodyS", response.a().getMessage());
								beneficiaryView.showBeneficiariesFound(response.a().getMessage());
							}
							else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBodyF", response.a().getMessage());
								beneficiaryView.showBeneficiariesFailure(response.a().getMessage());
							}
							else
							{
								validator.validate("onResponseBodyE", response.a().getMessage());
								beneficiaryView.showError(response.a().getStatus());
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
	 * The FAILURE and error branches are not logged through Validator.
	 */
	public void fetchBeneficiaryDetails(String mobileNumber, String senderMobileNumber)
	{
		TransferApi.RetrofitClient
				.a(TransferApi.class)
				.getBeneficiaryDetails(mobileNumber, senderMobileNumber)
				.a(new d_2<ApiResponse>()
				{
					@Override
					public void a(l.b_2<ApiResponse> call, Throwable t)
					{
						new Validator().validate("onFailure", t.getMessage());
						beneficiaryView.showError(Messages.internetUnavailable);
					}

					@Override
					public void a(l.b_2<ApiResponse> call, r<ApiResponse> response)
					{
						try
						{
							Validator validator = new Validator();

							if (response.b() != 200)
							{
								beneficiaryView.showError(Messages.internetUnavailable);
								return;
							}

							if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getMessage().equals(""))
							{
								validator.validate("onResponseBodyS", response.a().getMessage());
								beneficiaryView.showDetailFound(response.a().getMessage());
							}
							else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getMessage().equals(""))
							{
								beneficiaryView.showDetailFailure(response.a().getMessage());
							}
							else
								beneficiaryView.showError(response.a().getStatus());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
	}
}
