/*
 * A single shared instance that loads a URL into an ImageView through Glide, which fetches and
 * sets the image asynchronously.
 */
package com.qualaro.robin.kotlin.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public final void loadImage(ImageView view, String url, Context context) {
        Glide.with(context).load(url).into(view);
    }
}
