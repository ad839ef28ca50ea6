package com.norbebex.africa2019;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Background executors for work that must stay off the main thread, such as database writes.
 */
public class AppExecutors {
    private final Executor diskIO;

    @Inject
    public AppExecutors() {
        this.diskIO = Executors.newSingleThreadExecutor();
    }

    public Executor diskIO() {
        return diskIO;
    }
}
