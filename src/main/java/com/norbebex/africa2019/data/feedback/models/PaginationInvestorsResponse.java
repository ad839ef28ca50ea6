/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.norbebex.africa2019.data.feedback.models;

public class PaginationInvestorsResponse {
}
