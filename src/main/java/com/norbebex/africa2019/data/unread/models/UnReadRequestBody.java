package com.norbebex.africa2019.data.unread.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class UnReadRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    public UnReadRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
