package com.norbebex.africa2019.data.sign_up.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class SignUpRequestBody extends BaseRequestBody {

    @SerializedName("name")
    private final String name;
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;
    @SerializedName("country_id")
    private final String countryId;
    /**
     * The photo as base64 text.
     */
    @SerializedName("image")
    private final String image;
    @SerializedName("token")
    private final String token;
    @SerializedName("title")
    private final String title;

    public SignUpRequestBody(String lang, String name, String email, String password, String countryId, String image, String token, String title) {
        super(lang);
        this.name = name;
        this.email = email;
        this.password = password;
        this.countryId = countryId;
        this.image = image;
        this.token = token;
        this.title = title;
    }
}
