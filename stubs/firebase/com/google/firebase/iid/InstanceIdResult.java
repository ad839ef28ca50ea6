// Stand-in for Firebase's InstanceIdResult: a small working replacement, written from this app's
// callers.
package com.google.firebase.iid;

/** The install's id and its push token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
