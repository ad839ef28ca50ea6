// Stand-in for the chatkit library's IMessage model: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** A chat message. */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
