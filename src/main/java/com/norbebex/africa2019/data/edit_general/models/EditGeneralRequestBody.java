/*
 * Gson request body for editing the general profile, carrying the language through the base class
 * plus the user id, image, email, name and country.
 */
package com.norbebex.africa2019.data.edit_general.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class EditGeneralRequestBody extends BaseRequestBody {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("image")
    private final String imageBase64;

    @SerializedName("email")
    private final String email;

    @SerializedName("name")
    private final String name;

    /**
     * The field named country is serialized under the key country_id, and each other field
     * likewise goes out under its annotation key rather than its field name.
     */
    @SerializedName("country_id")
    private final String country;


    public EditGeneralRequestBody(String lang, String userId,String imageBase64, String email, String name, String country) {
        super(lang);
        this.userId = userId;
        this.imageBase64 = imageBase64;
        this.email = email;
        this.name = name;
        this.country = country;
    }

}
