/*
 * Chat participant that implements ChatKit's IUser, so the chat views can read its id, name and
 * avatar. The JSON key image fills avatar. The constructor leaves company null, so company is set
 * only by deserialization.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IUser;

public class ChatUser implements IUser {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String avatar;
    @SerializedName("company")
    private String company;

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }
}
