/*
 * Gson-mapped envelope for server replies, holding a message text, a status string and a payload
 * of type T; the status is compared against the success code.
 */
package com.norbebex.africa2019.data.network.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {


    @Expose
    @SerializedName(value = "MessageText")
    private String messageText;

    @Expose
    @SerializedName(value = "status")
    private String status;

    @SerializedName("data")
    private T data;

    public static final String sSUCCESS = "1";
    public static final String sFAIL = "0";

    public String getMessageText() {
        return messageText;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only when status equals "1"; "0" or any other value counts as not successful.
     */
    public boolean isSuccessStatus(){
        return status.equals(sSUCCESS);
    }

    public T getData() {
        return data;
    }
}
