/*
 * Receives ImageUploader results: error text, success data with its URL, or a failure message.
 */
package com.lanbefen.userProfile.upload;

public interface UploadCallback {


    public void showError(String s);
    public void onUploadSuccess(String data, String url);
    public void onUploadFailure(String message);
}
