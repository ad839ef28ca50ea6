package com.norbebex.africa2019.data.complete_your_profile.model;

import com.norbebex.africa2019.data.network.base.ApiResponse;

/**
 * Has no fields of its own; all parsed data comes from ApiResponse.
 */
public class CompletedProfileResponse extends ApiResponse {

    /**
     * No args constructor for use in serialization
     */
    public CompletedProfileResponse() {
    }

}
