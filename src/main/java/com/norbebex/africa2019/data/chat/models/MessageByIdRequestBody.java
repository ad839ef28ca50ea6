/*
 * Request for one message by id. It extends BaseRequestBody directly and declares its own
 * user_auth field, so callers pass userId before auth, unlike the AuthBaseRequest subclasses.
 */
package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class MessageByIdRequestBody extends BaseRequestBody {


    @SerializedName("user_id")
    private final String userId;

    @SerializedName("user_auth")
    private final String auth;

    @SerializedName("message_id")
    private final String messageId;


    public MessageByIdRequestBody(String lang, String userId, String auth, String messageId) {
        super(lang);
        this.userId = userId;
        this.auth = auth;
        this.messageId = messageId;
    }
}
