/*
 * Callback through which a profile step hands its answer to the host.
 */
package com.norbebex.africa2019.presentation.complete_profile.Listeners;

public interface OnNextListener<T> {
    void onNext(T data);
}
