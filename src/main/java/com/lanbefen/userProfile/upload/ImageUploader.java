/*
 * Uploads a file as an image/jpeg request body for AppState.currentUserId through Retrofit's
 * ApiService. The call is enqueued, so the result reaches callback asynchronously. A 200 response
 * with status SUCCESS and non-empty data calls onUploadSuccess with the data and URL. Status
 * FAILURE with non-empty data calls onUploadFailure. Any other status goes to showError with the
 * status text. A non-200 code, a null body, a thrown exception or a network failure each call
 * showError with Messages.internetUnavailable.
 */
package com.lanbefen.userProfile.upload;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageUploader {

    /**
     * Null until the caller sets it. Both response handlers call it without a null check, so it
     * must be set before uploadImage's reply arrives.
     */
    public UploadCallback callback = null;

    public void uploadImage(File img) {
        ApiService apiService = ApiService.Factory.create(ApiService.class);

        RequestBody reqFile = RequestBody.create(MediaType.parse("image/jpeg"), img);

        Call<ApiResponse> req = apiService.uploadProfileImage(String.valueOf(AppState.currentUserId),reqFile);
        req.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    Validator logger = new Validator();
                    if(response.code() == 200){
                        if (response.body() != null) {
                            // The status match ignores case, so "success" also counts. Empty data
                            // sends even a SUCCESS or FAILURE status to the else branch.
                            if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")){
                                logger.validate("onResponseBody", response.body().getData());
                                callback.onUploadSuccess(response.body().getData(), response.body().getUrl());
                            }
                            else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")){
                                logger.validate("onResponseBodyF", response.body().getData());
                                callback.onUploadFailure(response.body().getData());

                            }
                            else {
                                logger.validate("onResponseBodyElse", response.body().getData());

                                // Here the error text shown is the server's status value, not a
                                // message.
                                callback.showError(response.body().getStatus());
                            }
                        }
                        else{
                            callback.showError(Messages.internetUnavailable);
                        }

                    }
                    else{
                        callback.showError(Messages.internetUnavailable);
                    }
                } catch (Exception e) {
                    // Exceptions, such as a null status or data, are printed and reported to
                    // the callback as an error.
                    e.printStackTrace();
                    callback.showError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator logger = new Validator();
                logger.validate("onFailure", t.getMessage());
                callback.showError(Messages.internetUnavailable);
            }
        });
    }
}
