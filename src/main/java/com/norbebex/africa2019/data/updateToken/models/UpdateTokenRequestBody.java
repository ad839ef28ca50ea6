package com.norbebex.africa2019.data.updateToken.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class UpdateTokenRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;
    @SerializedName("token")
    private final String token;

    public UpdateTokenRequestBody(String lang, String userId, String token) {
        super(lang);
        this.userId = userId;
        this.token = token;
    }
}
