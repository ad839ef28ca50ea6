/*
 * Request body for the countries call that carries only the language, passed to BaseRequestBody.
 */
package com.norbebex.africa2019.data.country.model;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class CountriesRequestBody extends BaseRequestBody {
    public CountriesRequestBody(String lang) {
        super(lang);
    }
}
