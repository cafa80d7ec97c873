/*
 * An immutable notification holding title, message, image URL, type and value, each set once in
 * the constructor. It is Serializable so that lists of notifications can be passed as an Intent
 * extra. In the tests, a tap on a notification row opens its value with ACTION_VIEW.
 */
package com.qualaro.robin.kotlin.data.remote.model;

import java.io.Serializable;

public final class Notification implements Serializable {
    private final String title;
    private final String message;
    private final String imageurl;
    private final String type;
    private final String value;

    public Notification(String title, String message, String imageurl, String type, String value) {
        this.title = title;
        this.message = message;
        this.imageurl = imageurl;
        this.type = type;
        this.value = value;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final String getImageurl() {
        return imageurl;
    }

    public final String getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }
}
