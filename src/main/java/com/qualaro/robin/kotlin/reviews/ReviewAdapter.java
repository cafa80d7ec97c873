/*
 * Renders Review items as cards and reports taps on reviews that have images. Each bind fills in
 * the date, content, customer name, rating and verified badge. It loads the first image with Glide
 * at the review's aspect ratio and shows a "+N" count when the review has more than one image.
 * Tapping a row passes its image URLs to the onLoadImages callback. The list starts empty and has
 * no setter, so rows come only from entries added to the list returned by getReviews. Binding runs
 * inside try blocks, so a null field stops the rest of that row's binding and is only logged.
 */
package com.qualaro.robin.kotlin.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.data.remote.model.Review;
import com.qualaro.utils.ImageUtils;
import com.qualaro.widget.other.AspectRatioImageView;
import com.qualaro.widget.other.CustomRatingBar;
import com.qualaro.widget.other.FontTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    /**
     * A mutable ArrayList created in the constructor; callers fill it through getReviews and have
     * to notify the adapter of each change.
     */
    private List<Review> reviews;
    /**
     * Receives the tapped review's full image list, and only when that list is non-empty.
     */
    private final Function1<List<String>, Unit> onLoadImages;
    private final Context context;

    public final List<Review> getReviews() {
        return this.reviews;
    }

    /**
     * Every position reports its own view type, so RecyclerView reuses a holder only for the same
     * position, and each new position inflates a row of its own.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_review_adapter_kt, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026dapter_kt, parent, false)");
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Read outside the try, so an index out of range throws from onBindViewHolder itself.
        final Review review = this.reviews.get(position);

        try {
            holder.getDate().setText(review.getDate());
            CharSequence content = review.getContent();
            boolean isContentEmpty;
            // throwNpe throws, so a null content string jumps to the outer catch: the date is set,
            // but the name, rating, badge and images stay as they were.
            if (content == null) {
                Intrinsics.throwNpe();
            }

            if (content.length() == 0) {
                isContentEmpty = true;
            } else {
                isContentEmpty = false;
            }

            // Empty text removes the content view from the
            // layout instead of leaving a blank gap.
            if (isContentEmpty) {
                holder.getContent().setVisibility(View.GONE);
            } else {
                holder.getContent().setText(review.getContent());
                holder.getContent().setVisibility(View.VISIBLE);
            }

            holder.getCustomerName().setText(review.getCustomerName());
            CustomRatingBar ratingBar = holder.getRatingBar();
            // A null rating likewise ends binding through the outer catch, after the name has been
            // set.
            Float rating = review.getRating();
            if (rating == null) {
                Intrinsics.throwNpe();
            }

            ratingBar.setScore(rating);
            if (position == this.reviews.size()) {
                holder.getLoader().setVisibility(View.VISIBLE);
            } else {
                holder.getLoader().setVisibility(View.GONE);
            }

            // isVerifiedBuyer returns a nullable Boolean; null is treated as false and is never
            // unboxed.
            if (review.isVerifiedBuyer() != null && review.isVerifiedBuyer()) {
                holder.getVerifiedBadge().setVisibility(View.VISIBLE);
            } else {
                holder.getVerifiedBadge().setVisibility(View.GONE);
            }

            // Inner try: a failure in the image section hides the image area and lets binding go
            // on to the image count.
            try {
                Collection images = review.getImages();
                if (images == null) {
                    Intrinsics.throwNpe();
                }

                // An empty list hides the image area; a non-empty one shows it and loads image 0.
                if (!images.isEmpty()) {
                    holder.getLayout().setVisibility(View.VISIBLE);
                    holder.getImage().setAspectRatioEnabled(true);
                    AspectRatioImageView image = holder.getImage();
                    Float aspectRatio = review.getAspectRatio();
                    if (aspectRatio == null) {
                        Intrinsics.throwNpe();
                    }

                    // The aspect ratio is enabled and set before the load starts; a null ratio
                    // takes the inner catch and hides the image area.
                    image.setAspectRatio(aspectRatio);
                    int defaultImage = ImageUtils.getDefaultImageResource();
                    // The placeholder shows the app's default image until the load finishes;
                    // DiskCacheStrategy.ALL caches both the source and the transformed result;
                    // HIGH priority puts this request ahead of normal ones.
                    RequestOptions options = new RequestOptions().placeholder(defaultImage).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                    Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)");
                    // Only the first URL is loaded, and the count card stands for the rest; the
                    // cross-fade blends the placeholder into the loaded image.
                    Intrinsics.checkExpressionValueIsNotNull(Glide.with(this.context).load(review.getImages().get(0)).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(holder.getImage()), "Glide.with(mContext)\n   \u2026nto(holder.ivReviewImage)");
                } else {
                    holder.getLayout().setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.getLayout().setVisibility(View.GONE);
            }

            List<String> imageList = review.getImages();
            if (imageList == null) {
                Intrinsics.throwNpe();
            }

            // With several images the count card shows the total: 3 images give "+3" followed by
            // the str_more string, while one image or none hides the card.
            if (imageList.size() > 1) {
                holder.getCard().setVisibility(View.VISIBLE);
                holder.getImageCount().setText("+" + String.valueOf(review.getImages().size()) + this.context.getResources().getString(R.string.str_more));
            } else {
                holder.getCard().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Errors are only printed; the row stays on screen with whatever was set before the
            // failure.
            e.printStackTrace();
        }

        // Set outside both try blocks, so every bound row gets a listener even when binding failed
        // partway.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Collection images = review.getImages();
                // Unlike during binding, a null image list here is not caught, so the exception
                // leaves onClick.
                if (images == null) {
                    Intrinsics.throwNpe();
                }

                if (!images.isEmpty()) {
                    ReviewAdapter.this.onLoadImages.invoke(review.getImages());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    /**
     * Both arguments must be non-null; the list starts empty, so getItemCount is 0 until reviews
     * are added.
     */
    public ReviewAdapter(Context context, Function1<? super List<String>, Unit> onLoadImages) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        Intrinsics.checkParameterIsNotNull(onLoadImages, "onLoadImages");
        this.context = context;
        this.onLoadImages = (Function1) onLoadImages;
        this.reviews = new ArrayList<>();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; its ten views are looked up
     * once in the constructor.
     */
    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        private final CardView card;
        private final AspectRatioImageView image;
        private final ImageView verifiedBadge;
        private final ProgressBar loader;
        private final CustomRatingBar ratingBar;
        private final RelativeLayout layout;
        private final FontTextView content;
        private final FontTextView customerName;
        private final FontTextView date;
        private final FontTextView imageCount;

        public final CardView getCard() {
            return this.card;
        }

        public final AspectRatioImageView getImage() {
            return this.image;
        }

        public final ImageView getVerifiedBadge() {
            return this.verifiedBadge;
        }

        public final ProgressBar getLoader() {
            return this.loader;
        }

        public final CustomRatingBar getRatingBar() {
            return this.ratingBar;
        }

        public final RelativeLayout getLayout() {
            return this.layout;
        }

        public final FontTextView getContent() {
            return this.content;
        }

        public final FontTextView getCustomerName() {
            return this.customerName;
        }

        public final FontTextView getDate() {
            return this.date;
        }

        public final FontTextView getImageCount() {
            return this.imageCount;
        }

        public ReviewViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Each lookup is checked right away, and a missing id throws when the row is created,
            // with a message naming the view, such as "itemView.tvContent".
            FontTextView textView = (FontTextView) itemView.findViewById(R.id.tvContent);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvContent");
            this.content = textView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (FontTextView) itemView.findViewById(R.id.tvImageCount);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvImageCount");
            this.imageCount = textView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (FontTextView) itemView.findViewById(R.id.tvCustomerName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvCustomerName");
            this.customerName = textView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (FontTextView) itemView.findViewById(R.id.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvDate");
            this.date = textView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CustomRatingBar ratingBarView = (CustomRatingBar) itemView.findViewById(R.id.ratingBar);
            Intrinsics.checkExpressionValueIsNotNull(ratingBarView, "itemView.ratingBar");
            this.ratingBar = ratingBarView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            RelativeLayout layoutView = (RelativeLayout) itemView.findViewById(R.id.rlLayout);
            Intrinsics.checkExpressionValueIsNotNull(layoutView, "itemView.rlLayout");
            this.layout = layoutView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            AspectRatioImageView imageView = (AspectRatioImageView) itemView.findViewById(R.id.ivReviewImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.ivReviewImage");
            this.image = imageView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Found as an AppCompatImageView but stored as an ImageView, since binding only
            // changes its visibility.
            AppCompatImageView badgeView = (AppCompatImageView) itemView.findViewById(R.id.ivVerifiedBuyer);
            Intrinsics.checkExpressionValueIsNotNull(badgeView, "itemView.ivVerifiedBuyer");
            this.verifiedBadge = badgeView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CardView cardView = (CardView) itemView.findViewById(R.id.cvLayout);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "itemView.cvLayout");
            this.card = cardView;
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.reviewListLoader);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "itemView.reviewListLoader");
            this.loader = progressBar;
        }
    }
}
