/*
 * Request payload for the information call, carrying only the language passed to BaseRequestBody.
 */
package com.norbebex.africa2019.data.information.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class InformationRequestBody extends BaseRequestBody {

    public InformationRequestBody(final String lang) {
        super(lang);
    }
}
