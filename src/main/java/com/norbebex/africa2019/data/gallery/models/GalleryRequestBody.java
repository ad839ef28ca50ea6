/*
 * Gallery request body: BaseRequestBody's language plus the user id, which Gson writes under
 * user_id.
 */
package com.norbebex.africa2019.data.gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class GalleryRequestBody extends BaseRequestBody {

    @Expose
    @SerializedName("user_id")
    private final String userId;

    public GalleryRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
