/*
 * Request payload for the happening-now call, carrying only the language passed to
 * BaseRequestBody.
 */
package com.norbebex.africa2019.data.happning_now.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class HappeningNowRequestBody extends BaseRequestBody {

    public HappeningNowRequestBody(final String lang) {
        super(lang);
    }
}
