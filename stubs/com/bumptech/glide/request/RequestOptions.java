// Stand-in for Glide's request options: only the placeholder is used.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class RequestOptions {
    private int placeholderId;

    public RequestOptions placeholder(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /**
     * Ignored, as is priority; Glide applies both to the load.
     */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
