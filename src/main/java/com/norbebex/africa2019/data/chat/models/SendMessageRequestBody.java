package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.SerializedName;

public class SendMessageRequestBody extends AuthBaseRequest {

    /**
     * The JSON keys decide what the server receives: userId goes out as sender_id and receiverId as
     * receiver_id.
     */
    @SerializedName("sender_id")
    private final String userId;
    @SerializedName("receiver_id")
    private final String receiverId;
    @SerializedName("message")
    private final String message;


    public SendMessageRequestBody(String lang, String auth, String userId, String receiverId, String message) {
        super(lang, auth);
        this.userId = userId;
        this.receiverId = receiverId;
        this.message = message;
    }
}
