/*
 * Adapts one chat conversation, with fields mapped by Gson names, to the chat library's IDialog
 * interface. The photo, name, last message and unread count are then drawn from the single
 * ChatUser partner.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.ArrayList;
import java.util.List;

public class InboxItem implements IDialog<Message> {

    @SerializedName("id")
    private String id;
    @SerializedName("count")
    private int unreadCount;
    @SerializedName("LastMessage")
    private Message lastMessage;
    @SerializedName("user")
    private ChatUser chatUser;

    public InboxItem(String id, int unreadCount, Message lastMessage, ChatUser chatUser) {
        this.id = id;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
        this.chatUser = chatUser;
    }

    /**
     * Restores only id and unread count; lastMessage and chatUser stay null, while the photo and
     * name methods read chatUser.
     */
    protected InboxItem(Parcel in) {
        id = in.readString();
        unreadCount = in.readInt();
    }

    public String getId() {
        return id;
    }

    @Override
    public String getDialogPhoto() {
        return chatUser.getAvatar();
    }

    @Override
    public String getDialogName() {
        // Gives the name alone when company is null or empty, otherwise "name from company"; name
        // N with company C gives "N from C".
        String usernameWithCompany;
        if (chatUser.getCompany() == null) {
            usernameWithCompany = chatUser.getName();
        } else if (!chatUser.getCompany().equals("")) {
            usernameWithCompany = chatUser.getName().concat(" from ").concat(chatUser.getCompany());
        } else {
            usernameWithCompany = chatUser.getName();
        }
        return usernameWithCompany;
    }

    @Override
    public List<? extends IUser> getUsers() {
        // Builds a new one-element list on each call, holding the only participant this dialog
        // keeps.
        ArrayList<ChatUser> chatUsers = new ArrayList<>();
        chatUsers.add(this.chatUser);
        return chatUsers;
    }

    @Nullable
    @Override
    public Message getLastMessage() {
        return lastMessage;
    }

    @Override
    public void setLastMessage(Message message) {
        this.lastMessage = message;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public ChatUser getChatUser() {
        return chatUser;
    }
}
