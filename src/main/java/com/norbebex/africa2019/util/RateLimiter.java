package com.norbebex.africa2019.util;

/**
 * Keyed fetch limiter shared by the app; NetworkFetchHandler holds the one instance.
 */
public class RateLimiter<K> {

    private static RateLimiter INSTANCE;

    private RateLimiter() {
    }

    @SuppressWarnings("unchecked")
    public static <K> RateLimiter<K> getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RateLimiter();
        }
        return INSTANCE;
    }
}
