/*
 * Holds the five views of one client row, looked up once when the row is created so that binding
 * never searches the layout again. The lookups run in a fixed order: logo, url, name, card, appId.
 * The first id missing from the layout throws a NullPointerException, so the row layout must
 * contain all five.
 */
package com.qualaro.robin.kotlin.clients;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.customWidget.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClientViewHolder extends RecyclerView.ViewHolder {
    private final CustomTextView appId;
    private final CustomTextView url;
    private final CustomTextView name;
    private final CardView card;
    private final AppCompatImageView logo;

    public final CustomTextView getUrl() {
        return this.url;
    }

    public final CustomTextView getName() {
        return this.name;
    }

    public final CardView getCard() {
        return this.card;
    }

    public final AppCompatImageView getLogo() {
        return this.logo;
    }

    public final CustomTextView getAppId() {
        return this.appId;
    }

    public ClientViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each found view is cast to its widget type, so a different widget under the same id
        // throws ClassCastException rather than NullPointerException.
        View child = view.findViewById(R.id.imgClientLogo);
        if (child != null) {
            this.logo = (AppCompatImageView) child;
            child = view.findViewById(R.id.tvClientUrl);
            if (child != null) {
                this.url = (CustomTextView) child;
                child = view.findViewById(R.id.tvClientName);
                if (child != null) {
                    this.name = (CustomTextView) child;
                    // The card is the clickable surface that ClientAdapter attaches its row
                    // listener to.
                    child = view.findViewById(R.id.cvSearchView);
                    if (child != null) {
                        this.card = (CardView) child;
                        child = view.findViewById(R.id.tvClientAppId);
                        if (child != null) {
                            this.appId = (CustomTextView) child;
                        } else {
                            // throw null is never reached because throwNpe has already thrown; it
                            // ends the branch so the final field is assigned on every path that
                            // completes.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
