/*
 * Adds no fields or methods, so the request carries only what BaseRequestBody holds.
 */
package com.norbebex.africa2019.data.event_dates.models;

import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class EventDatesRequestBody extends BaseRequestBody {
}
