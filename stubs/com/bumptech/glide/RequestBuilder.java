// Stand-in for Glide's request builder: shows the placeholder, then the image decoded from the URL
// (file: or http:) on a background thread. A load that fails leaves the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder {
    private String url;
    private RequestOptions options = new RequestOptions();

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder transition(DrawableTransitionOptions transition) {
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public ImageView into(final ImageView view) {
        view.setImageResource(options.getPlaceholderId());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return view;
    }
}
