/*
 * Gson model holding one image URL, read from the "ImageUrl" JSON key, with only a getter.
 */
package com.lanbefen.userProfile.avatar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
