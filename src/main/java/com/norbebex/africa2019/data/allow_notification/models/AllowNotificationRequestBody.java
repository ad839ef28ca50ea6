/*
 * Request body for the notification-setting call. It adds the user id and the notification flag to
 * the language kept by BaseRequestBody, and Gson writes them under the JSON keys user_id and
 * allow_notifi.
 */
package com.norbebex.africa2019.data.allow_notification.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AllowNotificationRequestBody extends BaseRequestBody{

    @SerializedName("user_id")
    private String userId;
    @SerializedName("allow_notifi")
    private String allowNotifications;

    public AllowNotificationRequestBody(String lang, String userId, String allowNotifications) {
        super(lang);
        this.userId = userId;
        this.allowNotifications = allowNotifications;
    }
}
