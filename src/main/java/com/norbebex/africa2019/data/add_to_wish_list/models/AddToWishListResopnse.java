/*
 * Declares a response type that adds no fields to ApiResponse.
 */
package com.norbebex.africa2019.data.add_to_wish_list.models;

import com.norbebex.africa2019.data.network.base.ApiResponse;

public class AddToWishListResopnse extends ApiResponse {
}
