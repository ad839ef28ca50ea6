/*
 * Lazily created single instance whose shouldFetch returns true for any data and key, so every
 * caller goes on to fetch.
 */
package com.norbebex.africa2019.util;

import java.util.List;

public class NetworkFetchHandler {

    private static NetworkFetchHandler INSTANCE;

    private RateLimiter<String> rateLimiter = RateLimiter.getInstance();

    public static NetworkFetchHandler getINSTANCE(){
        if(INSTANCE == null){
            INSTANCE = new NetworkFetchHandler();
        }
        return INSTANCE;
    }

    public boolean shouldFetch(List data, String key){
        return true;
    }
}
