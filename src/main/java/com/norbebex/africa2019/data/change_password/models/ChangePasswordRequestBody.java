/*
 * Request body for a password change. Gson writes the fields under user_id, current_password and
 * new_password, and the language is handed to BaseRequestBody through super.
 */
package com.norbebex.africa2019.data.change_password.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class ChangePasswordRequestBody  extends BaseRequestBody{

    @SerializedName("user_id")
    private String userId;
    @SerializedName("current_password")
    private String currentPassword;
    @SerializedName("new_password")
    private String newPassword;

    public ChangePasswordRequestBody(String lang, String userId, String currentPassword, String newPassword) {
        super(lang);
        this.userId = userId;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;

    }
}
