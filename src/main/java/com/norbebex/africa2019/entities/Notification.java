/*
 * Notification read from JSON, with title, body, image, date and a type string. getType maps the
 * type to the Type enum by exact, case-sensitive constant name, so the JSON must send chat,
 * meeting, calender or general in lower case.
 */
package com.norbebex.africa2019.entities;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("image")
    private String image;
    @SerializedName("date")
    private String date;
    @SerializedName("type")
    private String type;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    /**
     * Throws IllegalArgumentException for a type that is not a Type constant.
     */
    public Type getType() {
        // A null type throws NullPointerException from valueOf.
        return Type.valueOf(type);
    }

    public enum Type {
        chat, meeting, calender, general
    }
}
