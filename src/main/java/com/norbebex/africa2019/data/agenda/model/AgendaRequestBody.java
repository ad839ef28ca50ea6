/*
 * Gson request body for fetching the agenda: the language kept by BaseRequestBody plus the user id
 * under the key user_id.
 */
package com.norbebex.africa2019.data.agenda.model;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AgendaRequestBody extends BaseRequestBody {
    @SerializedName("user_id")
    private String userId;

    public AgendaRequestBody(String language, String userId) {
        super(language);
        this.userId = userId;
    }
}
