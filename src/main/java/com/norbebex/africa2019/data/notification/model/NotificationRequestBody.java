/*
 * Request body for notifications, adding the user id as "user_id" beside the inherited "lang"
 * field.
 */
package com.norbebex.africa2019.data.notification.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class NotificationRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private String userId;

    public NotificationRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
