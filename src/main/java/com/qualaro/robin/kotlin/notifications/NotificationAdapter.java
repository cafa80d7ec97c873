/*
 * Lists Notification items as cards and turns a tap into navigation. Each card shows the title and
 * message and an image loaded with Glide. A tap copies the notification's title, type and value
 * into a NavigationItem. It hands that item, the stored Activity and Context, and the label
 * "Notification Activity" to NavigationUtils.navigate. The adapter keeps the caller's list rather
 * than a copy, so later changes to it reach the screen only after the caller notifies the adapter.
 */
package com.qualaro.robin.kotlin.notifications;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.model.NavigationItem;

import com.bumptech.glide.Glide;
import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.data.remote.model.Notification;
import com.qualaro.utils.NavigationUtils;
import com.qualaro.widget.other.FontTextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * The same ArrayList instance the caller passed in; getItemCount and every bind read it
     * directly.
     */
    private ArrayList<Notification> items;
    private Activity activity;
    private Context context;

    // Provide a suitable constructor (depends on the kind of dataset)
    public NotificationAdapter(ArrayList<Notification> items, Context context, Activity activity) {
        super();
        // All three arguments are required, and a null one throws before any field is set.
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        Intrinsics.checkParameterIsNotNull(activity, "mActivity");
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    public final ArrayList<Notification> getItems() {
        return this.items;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflation uses the parent's context; the stored context is used only for Glide and for
        // navigation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_notification, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        return new NotificationViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getTitle2().setText(this.items.get(position).getTitle());
        holder.getMessage2().setText(this.items.get(position).getMessage());
        // Glide's into() on an ImageView clears any earlier request for that view, so a recycled
        // row is not later overwritten by the previous item's image.
        Glide.with(this.context).load(this.items.get(position).getImageurl()).into(holder.getImageView());
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The NavigationItem is built at tap time from the entry at the position bound
                // earlier, so it reflects that entry's fields at the moment of the tap.
                NavigationItem item = new NavigationItem();
                item.setName(NotificationAdapter.this.getItems().get(position).getTitle());
                item.setType(NotificationAdapter.this.getItems().get(position).getType());
                item.setValue(NotificationAdapter.this.getItems().get(position).getValue());
                // The string is passed as a label; what navigate does with it is up to
                // NavigationUtils.
                NavigationUtils.navigate(NotificationAdapter.this.getActivity(), NotificationAdapter.this.getContext(), item, "Notification Activity");
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter, only the four views it
     * looks up.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        private FontTextView title2;
        private FontTextView message2;
        private ImageView imageView;
        private CardView cardView;

        public final FontTextView getTitle2() {
            return this.title2;
        }

        public final FontTextView getMessage2() {
            return this.message2;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public NotificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Looks up title, message, image and card in that order; the first id missing from
            // template_notification throws NullPointerException, and a different widget type
            // throws ClassCastException.
            View child = itemView.findViewById(R.id.notif_title);
            if (child != null) {
                this.title2 = (FontTextView) child;
                child = itemView.findViewById(R.id.notif_message);
                if (child != null) {
                    this.message2 = (FontTextView) child;
                    child = itemView.findViewById(R.id.imgNotification);
                    if (child != null) {
                        this.imageView = (ImageView) child;
                        child = itemView.findViewById(R.id.cvParent);
                        if (child != null) {
                            this.cardView = (CardView) child;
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
}
