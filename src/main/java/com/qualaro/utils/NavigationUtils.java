package com.qualaro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.model.NavigationItem;

public final class NavigationUtils {
    /**
     * Opens the item's value, a link, with whatever app views it.
     */
    public static void navigate(Activity activity, Context context, NavigationItem item, String from) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getValue())));
    }
}
