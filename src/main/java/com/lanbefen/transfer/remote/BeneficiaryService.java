/*
 * Runs five remote money-transfer operations against TransferApi and turns each reply into a call
 * on one of two listener fields. Every public method creates a TransferApi proxy from
 * TransferApi.retrofit, enqueues the call and returns at once, and the result comes back later
 * through Retrofit's Callback. deleteBeneficiary, selectSenderDetails and viewBeneficiaryList
 * report to listener, while resendSenderOtp and verifyBeneficiaryAccount report to altListener, so
 * the matching field must be set before a response can arrive. Each handler checks the HTTP code,
 * then the body's status and message, passes the message to Validator under a tag, then notifies.
 */
package com.lanbefen.transfer.remote;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter.BeneficiaryView;
import com.lanbefen.money.transfer.BeneficiaryListener;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryService
{
    /**
     * Receives the results of deleteBeneficiary, selectSenderDetails and viewBeneficiaryList; it
     * stays null until a caller assigns it.
     */
    public BeneficiaryListener listener = null;
    /**
     * Receives the results of resendSenderOtp and verifyBeneficiaryAccount; none of the methods
     * that report to listener use it.
     */
    public BeneficiaryView altListener = null;

    /**
     * Asks the server to delete a beneficiary; request and key go out as the Request and Keydata
     * query parameters of DeleteBeneficiary.
     */
    public void deleteBeneficiary(String request, String key)
    {
        // A new proxy is made on each call, while TransferApi.retrofit itself is built once and
        // shared, so every method here uses the same base URL and HTTP client.
        TransferApi api = TransferApi.retrofit.create(TransferApi.class);


        Call<ApiResponse> call = api.deleteBeneficiary(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    // Only HTTP 200 reads the body; any other code is reported to listener as
                    // internetUnavailable, the same message used for a transport failure.
                    if(response.code() == 200)
                    {
                        // The status is compared ignoring case, so "success" or "Success" both
                        // match; a SUCCESS status with an empty message does not match and falls
                        // to the last branch.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBody", response.body().getMessage());

                            listener.onDeleteSuccess(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            // A FAILURE status from the server is a handled outcome with its own
                            // callback, kept apart from onError.
                            listener.onDeleteFailure(response.body().getMessage());
                        } else
                        {
                            validator.validate("onResponseBodyElse", response.body().getMessage());

                            // The catch-all branch forwards the status text itself, not the
                            // message; for a body with status "PENDING" the listener gets
                            // onError("PENDING").
                            listener.onError(response.body().getStatus());
                        }
                    }else
                    {
                        listener.onError(Messages.internetUnavailable);
                    }
                } catch (Exception e)
                {
                    // An exception while reading the body or calling the listener is printed here,
                    // and the listener gets the no-connection message.
                    e.printStackTrace();

                    // A null body, null status or null message throws a NullPointerException
                    // inside the try and ends here, as does an exception thrown by the listener
                    // itself.
                    listener.onError(Messages.internetUnavailable);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator = new Validator();
                // The Throwable's message goes only to Validator; the listener sees the fixed
                // internetUnavailable text, so a timeout and an unreachable host look the same.
                validator.validate("onFailure", t.getMessage());

                listener.onError(Messages.internetUnavailable);
            }
        });
    }


    /**
     * Fetches sender details through SelectSenderDetails; success and failure messages go to
     * onSenderDetails and onSenderDetailsFailure.
     */
    public void selectSenderDetails(String request, String key)
    {
        TransferApi api = TransferApi.retrofit.create(TransferApi.class);


        Call<ApiResponse> call = api.selectSenderDetails(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    if(response.code() == 200)
                    {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBody", response.body().getMessage());

                            // The raw message string is handed on unparsed; this class never turns
                            // it into a Sender.
                            listener.onSenderDetails(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            listener.onSenderDetailsFailure(response.body().getMessage());
                        } else
                        {
                            validator.validate("onResponseBodyElse", response.body().getMessage());

                            listener.onError(response.body().getStatus());
                        }
                    }else
                    {
                        listener.onError(Messages.internetUnavailable);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();

                    // This uses the same recovery as the other handlers: a thrown exception,
                    // including one from a missing body, is printed and reported as
                    // internetUnavailable.
                    listener.onError(Messages.internetUnavailable);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator = new Validator();
                validator.validate("onFailure", t.getMessage());

                listener.onError(Messages.internetUnavailable);
            }
        });
    }



    /**
     * Loads the beneficiary list through ViewBeneficiaryList and reports to listener.
     */
    public void viewBeneficiaryList(String request, String key)
    {
        TransferApi api = TransferApi.retrofit.create(TransferApi.class);


        Call<ApiResponse> call = api.viewBeneficiaryList(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    if(response.code() == 200)
                    {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBody", response.body().getMessage());

                            // As with sender details, the list arrives as the raw message text,
                            // not as Beneficiary objects.
                            listener.onBeneficiaryList(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            listener.onBeneficiaryListFailure(response.body().getMessage());
                        } else
                        {
                            validator.validate("onResponseBodyElse", response.body().getMessage());

                            listener.onError(response.body().getStatus());
                        }
                    }else
                    {
                        // For example, a 500 reply lands here and the listener gets
                        // internetUnavailable rather than a server error text.
                        listener.onError(Messages.internetUnavailable);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();

                    listener.onError(Messages.internetUnavailable);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator = new Validator();
                validator.validate("onFailure", t.getMessage());

                listener.onError(Messages.internetUnavailable);
            }
        });
    }

    /**
     * Asks the server to resend the sender registration OTP through SenderRegistrationResendOTP
     * and reports to altListener instead of listener.
     */
    public void resendSenderOtp(String request, String key)
    {
        TransferApi api = TransferApi.retrofit.create(TransferApi.class);


        Call<ApiResponse> call = api.senderRegistrationResendOtp(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    if(response.code() == 200)
                    {
                        // Dispatch uses the same status rules as the listener methods, but the
                        // Validator tags here end in S, F and E.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyS", response.body().getMessage());

                            // SUCCESS calls showVerified and FAILURE calls showAddSuccessAlt, both
                            // with the server's message; the view decides how each is shown.
                            altListener.showVerified(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            altListener.showAddSuccessAlt(response.body().getMessage());
                        } else
                        {
                            validator.validate("onResponseBodyE", response.body().getMessage());

                            altListener.showError(response.body().getStatus());
                        }
                    }else
                    {
                        // Non-200 replies, exceptions and transport failures all reach showError
                        // with internetUnavailable.
                        altListener.showError(Messages.internetUnavailable);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();

                    altListener.showError(Messages.internetUnavailable);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                Validator validator = new Validator();
                validator.validate("onFailure", t.getMessage());

                altListener.showError(Messages.internetUnavailable);
            }
        });
    }





    /**
     * Asks the server to verify a beneficiary's bank account through VerifyBeneficiaryAccount,
     * reporting to altListener.
     */
    public void verifyBeneficiaryAccount(String request, String key)
    {
        TransferApi api = TransferApi.retrofit.create(TransferApi.class);


        Call<ApiResponse> call = api.verifyBeneficiaryAccount(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    if(response.code() == 200)
                    {
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBody", response.body().getMessage());

                            // SUCCESS goes to showRemoveSuccess and FAILURE to showUpdateFailure,
                            // each with the server's message, so changing those view methods also
                            // changes how verification results appear.
                            altListener.showRemoveSuccess(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            altListener.showUpdateFailure(response.body().getMessage());
                        } else
                        {
                            validator.validate("onResponseBodyE", response.body().getMessage());

                            // With an unknown status or an empty message, the view gets the status
                            // text through showError.
                            altListener.showError(response.body().getStatus());
                        }
                    }else
                    {
                        altListener.showError(Messages.internetUnavailable);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();

                    altListener.showError(Messages.internetUnavailable);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                Validator validator = new Validator();
                // Transport errors, such as a connection timeout after the client's 300-second
                // limit, end here and show internetUnavailable.
                validator.validate("onFailure", t.getMessage());

                altListener.showError(Messages.internetUnavailable);
            }
        });
    }


}
