package com.norbebex.africa2019.data.network.base;

/**
 * One state of a request: its status, with the data on success or next and the message on error.
 */
public class Resource<T> {

    public enum Status {SUCCESS, ERROR, LOADING, CONNECTION_ERROR, ON_NEXT}

    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg) {
        return new Resource<>(Status.ERROR, null, msg);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    public static <T> Resource<T> connectionError() {
        return new Resource<>(Status.CONNECTION_ERROR, null, null);
    }

    // A further item on a stream that has already delivered its first result.
    public static <T> Resource<T> next(T data) {
        return new Resource<>(Status.ON_NEXT, data, null);
    }
}
