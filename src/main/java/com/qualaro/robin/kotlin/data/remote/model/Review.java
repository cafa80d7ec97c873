/*
 * An immutable, Serializable review, as passed in Intent extras and shown by the review list.
 * rating, isVerifiedBuyer and aspectRatio are boxed, so they may be null, as in a review without a
 * verified flag.
 */
package com.qualaro.robin.kotlin.data.remote.model;

import java.io.Serializable;
import java.util.List;

public final class Review implements Serializable {
    private final String date;
    private final String content;
    private final String customerName;
    private final Float rating;
    private final Boolean isVerifiedBuyer;
    private final List<String> images;
    private final Float aspectRatio;

    public Review(String date, String content, String customerName, Float rating,
            Boolean isVerifiedBuyer, List<String> images, Float aspectRatio) {
        this.date = date;
        this.content = content;
        this.customerName = customerName;
        this.rating = rating;
        this.isVerifiedBuyer = isVerifiedBuyer;
        // The list is stored as given, so getImages returns the caller's own list. It is
        // serialized along with the review, so it must itself be serializable.
        this.images = images;
        this.aspectRatio = aspectRatio;
    }

    public final String getDate() {
        return date;
    }

    public final String getContent() {
        return content;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final Float getRating() {
        return rating;
    }

    public final Boolean isVerifiedBuyer() {
        return isVerifiedBuyer;
    }

    public final List<String> getImages() {
        return images;
    }

    public final Float getAspectRatio() {
        return aspectRatio;
    }
}
