/*
 * Chat message that implements ChatKit's IMessage. The JSON keys message and created_at fill text
 * and createdAt, and user is a nested ChatUser. createdAt stays a string and is parsed with the
 * shared static networkFormat on every getCreatedAt call. The image field is set only through the
 * constructor or JSON.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Message implements IMessage {

    /**
     * Format of created_at as sent and received, for example "2019-04-12 14:05:00".
     */
    public static SimpleDateFormat networkFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @SerializedName("id")
    private String id;
    @SerializedName("message")
    private String text;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("user")
    private ChatUser user;
    @SerializedName("image")
    private String image;

    public Message(String id, String text, String createdAt, ChatUser user, String image) {
        this.id = id;
        this.text = text;
        this.createdAt = createdAt;
        this.user = user;
        this.image = image;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public ChatUser getUser() {
        return user;
    }

    /**
     * An unparsable time falls back to the current time.
     */
    @Override
    public Date getCreatedAt() {
        try {
            // The catch also covers NullPointerException, so a missing created_at gets the
            // fallback too. Each call on a bad value returns a new, later time.
            return networkFormat.parse(createdAt);
        } catch (ParseException | NullPointerException e) {
            return Calendar.getInstance().getTime();
        }
    }
}
