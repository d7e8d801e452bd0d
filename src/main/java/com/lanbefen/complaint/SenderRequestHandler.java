/*
 * Sends one complaint request to the server and reports the outcome through a TransferCallback.
 * submitRequest builds an ApiService proxy, enqueues insertComplaint asynchronously and returns at
 * once, and the result arrives later in onResponse or onFailure. The public callback field is the
 * only shared state and must be assigned before any response arrives. On HTTP 200 the body's
 * status picks the branch: SUCCESS or FAILURE with a message both reach onSuccess, and anything
 * else reaches onError with the status text.
 */
package com.lanbefen.complaint;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SenderRequestHandler
{
    /**
     * Receives every outcome; it is read when the response arrives, not when the request is sent.
     */
    public TransferCallback callback = null;


    public void submitRequest(String request, String key)
    {
        ApiService api = ApiService.primaryRetrofit.create(ApiService.class);


        Call<ApiResponse> call = api.insertComplaint(request, key);

        call.enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                try
                {
                    Validator validator = new Validator();

                    // Any code other than 200, such as 404 or 500, skips the body entirely and
                    // reports wrongResponse.
                    if(response.code() == 200)
                    {
                        // Both SUCCESS and FAILURE messages are delivered through onSuccess.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBody", response.body().getMessage());

                            callback.onSuccess(response.body().getMessage());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals(""))
                        {
                            validator.validate("onResponseBodyF", response.body().getMessage());

                            callback.onSuccess(response.body().getMessage());
                        } else
                        {
                            // Reached when the status is neither SUCCESS nor FAILURE, or when the
                            // message is empty; for status PENDING the callback gets
                            // onError("PENDING").
                            validator.validate("onResponseBodyElse", response.body().getMessage());

                            callback.onError(response.body().getStatus());
                        }
                    }else
                    {
                        callback.onError(Messages.wrongResponse);
                    }
                } catch (Exception e)
                {
                    // An exception while handling the response is printed and reported to
                    // callback as wrongResponse.
                    e.printStackTrace();
                    callback.onError(Messages.wrongResponse);
                }
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator = new Validator();
                validator.validate("onFailure", t.getMessage());

                // Transport failures such as a timeout or no connection end here and are reported
                // as internetUnavailable, not with the Throwable's message.
                callback.onError(Messages.internetUnavailable);
            }
        });
    }
}
