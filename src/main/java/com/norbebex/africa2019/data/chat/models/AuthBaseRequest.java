/*
 * Base for chat requests that carry an auth value, which Gson sends as user_auth next to the
 * language handled by BaseRequestBody.
 */
package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AuthBaseRequest extends BaseRequestBody {
    @SerializedName("user_auth")

    private final String auth;

    public AuthBaseRequest(String lang, String auth) {
        super(lang);
        this.auth = auth;
    }
}
