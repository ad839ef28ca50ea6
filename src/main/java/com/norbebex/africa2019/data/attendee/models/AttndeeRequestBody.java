/*
 * Request body for the attendee list, carrying only the language from BaseRequestBody.
 */
package com.norbebex.africa2019.data.attendee.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AttndeeRequestBody extends BaseRequestBody {


    public AttndeeRequestBody(String lang) {
        super(lang);
    }
}
