/*
 * Request body carrying a language and user id; Gson sends userId under the JSON key user_id, and
 * lang goes to BaseRequestBody.
 */
package com.norbebex.africa2019.data.change_language.models;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class ChangeLanguageRequestBody   extends BaseRequestBody {
    @SerializedName("user_id")
    private String userId;

    public ChangeLanguageRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }
}
