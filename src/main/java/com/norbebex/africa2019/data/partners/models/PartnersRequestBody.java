/*
 * Partners request body that sends only the inherited "lang" field.
 */
package com.norbebex.africa2019.data.partners.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class PartnersRequestBody extends BaseRequestBody {
    public PartnersRequestBody(String lang) {
        super(lang);
    }
}
