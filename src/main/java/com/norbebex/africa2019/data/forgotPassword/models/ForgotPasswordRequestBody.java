/*
 * Password-reset request body: the language handled by BaseRequestBody plus the email, which Gson
 * writes under the key email.
 */
package com.norbebex.africa2019.data.forgotPassword.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class ForgotPasswordRequestBody extends BaseRequestBody {

    @SerializedName("email")
    private String email;

    public ForgotPasswordRequestBody(String lang, String email) {
        super(lang);
        this.email = email;


    }
}
