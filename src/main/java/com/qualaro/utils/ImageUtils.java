package com.qualaro.utils;

import com.fancylittlefoxes.R;

public final class ImageUtils {
    /**
     * The image shown while a picture loads or when it fails.
     */
    public static int getDefaultImageResource() {
        return R.drawable.placeholder;
    }
}
