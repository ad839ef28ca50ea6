// Stand-in for the chatkit library's IDialog model: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.commons.models;

import java.util.List;

/** A conversation shown as one row of a dialogs list. */
public interface IDialog<MESSAGE extends IMessage> {
    String getId();

    String getDialogPhoto();

    String getDialogName();

    List<? extends IUser> getUsers();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();
}
