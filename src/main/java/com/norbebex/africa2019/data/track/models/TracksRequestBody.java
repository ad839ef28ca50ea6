package com.norbebex.africa2019.data.track.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class TracksRequestBody extends BaseRequestBody {

    public TracksRequestBody(String lang) {
        super(lang);
    }
}
