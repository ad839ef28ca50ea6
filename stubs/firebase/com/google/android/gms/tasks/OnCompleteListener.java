// Stand-in for Google Play services' OnCompleteListener: a small working replacement, written from
// this app's callers.
package com.google.android.gms.tasks;

/** Told when a {@link Task} completes, whether it succeeded or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
