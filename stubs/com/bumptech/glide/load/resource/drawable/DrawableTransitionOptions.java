// Stand-in for Glide's transition options: the stand-in loader shows images without a fade.
package com.bumptech.glide.load.resource.drawable;

public final class DrawableTransitionOptions {
    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
