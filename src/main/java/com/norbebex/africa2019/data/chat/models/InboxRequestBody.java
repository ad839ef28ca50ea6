/*
 * Inbox request that adds the user id, sent as user_id. The @Expose annotation has an effect only
 * when Gson is set to require it.
 */
package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxRequestBody extends AuthBaseRequest {

    @SerializedName("user_id")
    @Expose
    private final String userId;

    public InboxRequestBody(String lang, String auth,String userId) {
        super(lang, auth);
        this.userId=userId;
    }
}
