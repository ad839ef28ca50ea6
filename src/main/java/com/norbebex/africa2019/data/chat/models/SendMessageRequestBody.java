package com.norbebex.africa2019.data.chat.models;

import com.google.gson.annotations.SerializedName;

public class SendMessageRequestBody extends AuthBaseRequest {

    /**
     * The JSON keys decide what the server receives: userId goes out as sender_id and senderId as
     * receiver_id.
     */
    @SerializedName("sender_id")
    private final String userId;
    @SerializedName("receiver_id")
    private final String senderId;
    @SerializedName("message")
    private final String message;


    public SendMessageRequestBody(String lang, String auth, String userId, String senderId, String message) {
        super(lang, auth);
        this.userId = userId;
        this.senderId = senderId;
        this.message = message;
    }
}
