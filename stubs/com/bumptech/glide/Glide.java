// Stand-in for Glide 4, which cannot run here (it needs AndroidX parts that are not served):
// starts a request for an image at a URL.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestBuilder with(Context context) {
        return new RequestBuilder();
    }
}
