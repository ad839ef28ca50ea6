/*
 * Message-list request. The inboxId value goes out under the JSON key sender_id, and the user's
 * own id goes out under user_id.
 */
package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.SerializedName;

public class MessageRequestBody extends AuthBaseRequest {
    @SerializedName("sender_id")
    private final String inboxId;
    @SerializedName("user_id")
    private final String userId;

    public MessageRequestBody(String lang, String auth, String inboxId, String userId) {
        super(lang, auth);
        this.inboxId = inboxId;
        this.userId = userId;
    }
}
