// Stand-in for the chatkit library's IUser model: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.commons.models;

/** A chat participant. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
