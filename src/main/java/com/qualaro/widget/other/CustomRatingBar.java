/*
 * A RatingBar that can be inflated from XML, whose setScore simply forwards to setRating.
 */
package com.qualaro.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class CustomRatingBar extends RatingBar {
    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(float score) {
        setRating(score);
    }
}
