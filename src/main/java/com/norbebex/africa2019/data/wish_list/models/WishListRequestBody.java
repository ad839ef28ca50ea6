/*
 * Request body shared by the investor and startup wish-list requests, adding the user id under the
 * user_id key to the language given to BaseRequestBody.
 */
package com.norbebex.africa2019.data.wish_list.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class WishListRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private final String userId;

    public WishListRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
