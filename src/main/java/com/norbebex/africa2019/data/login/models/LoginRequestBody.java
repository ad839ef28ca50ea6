/*
 * Carries the email, password and token plus the base language as a Gson body; the public fields
 * are final and fixed at construction.
 */
package com.norbebex.africa2019.data.login.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class LoginRequestBody extends BaseRequestBody {

    @Expose
    @SerializedName("email")
    public final String email;

    @Expose
    @SerializedName("password")
    public final String password;

    @Expose
    @SerializedName("token")
    public final String token;

    public LoginRequestBody(String lang, String email, String password, String token) {
        super(lang);
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
