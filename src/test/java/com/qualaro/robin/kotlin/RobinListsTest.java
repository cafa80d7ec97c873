/*
 * Tests the client, notification, question and review adapters on their own, each in a new
 * RecyclerView on a plain Activity. It checks the text and visibility of bound rows and what a tap
 * does. The click lambdas append what they receive to handedOn, so each test can assert exactly
 * what was passed on, or that nothing was.
 */
package com.qualaro.robin.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fancylittlefoxes.MainLooper;
import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.clients.ClientAdapter;
import com.qualaro.robin.kotlin.data.remote.model.Client;
import com.qualaro.robin.kotlin.data.remote.model.Notification;
import com.qualaro.robin.kotlin.data.remote.model.Question;
import com.qualaro.robin.kotlin.data.remote.model.Review;
import com.qualaro.robin.kotlin.notifications.NotificationAdapter;
import com.qualaro.robin.kotlin.questions.QuestionAdapter;
import com.qualaro.robin.kotlin.reviews.ReviewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RobinListsTest {
    /**
     * A file URI for the placeholder image in the source tree, resolved from the working
     * directory, so Glide can decode a real bitmap.
     */
    private static final String IMAGE = new File("src/main/res/drawable/placeholder.png").toURI().toString();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> handedOn = new ArrayList<>();

    private RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity, null);
        list.setAdapter(adapter);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void clientRowsShowTheClientAndACardTapHandsItOn() throws Exception {
        ClientAdapter adapter = new ClientAdapter(activity, client -> {
            handedOn.add(client);
            return Unit.INSTANCE;
        });
        RecyclerView list = list(adapter);
        Client second = new Client("Beta", "https://beta.example", "app-2", IMAGE);
        // Clients are set after the adapter is attached, and only the second client has a logo
        // that can be loaded.
        adapter.setClients(Arrays.asList(new Client("Alpha", "https://alpha.example", "app-1", null), second));

        View row = list.getChildAt(1);
        assertEquals("Beta", text(row, R.id.tvClientName));
        assertEquals("https://beta.example", text(row, R.id.tvClientUrl));
        assertEquals("app-2", text(row, R.id.tvClientAppId));
        // Only the card view is clicked, and the lambda must receive that exact client.
        row.findViewById(R.id.cvSearchView).performClick();
        assertEquals(Collections.singletonList(second), handedOn);
        ImageView logo = row.findViewById(R.id.imgClientLogo);
        // The logo loads asynchronously, so the test waits until a decoded bitmap is set.
        MainLooper.idleUntil(() -> logo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void notificationRowsShowTheTextAndATapOpensTheLink() {
        ArrayList<Notification> items = new ArrayList<>(Arrays.asList(
                new Notification("Sale", "Half price today", null, "link", "https://shop.example/sale")));
        View row = list(new NotificationAdapter(items, activity, activity)).getChildAt(0);
        assertEquals("Sale", text(row, R.id.notif_title));
        assertEquals("Half price today", text(row, R.id.notif_message));

        row.findViewById(R.id.cvParent).performClick();
        // The tap starts an ACTION_VIEW activity whose data is the notification's value, read back
        // from the shadow activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://shop.example/sale", started.getDataString());
    }

    @Test
    public void questionAnswerShowsOnlyWhenNonEmpty() {
        QuestionAdapter adapter = new QuestionAdapter(new ArrayList<>(Arrays.asList(
                new Question("Does it ship?", "Yes"), new Question("In blue?", ""))), activity);
        RecyclerView list = list(adapter);
        assertEquals("Does it ship?", text(list.getChildAt(0), R.id.tvQuestion));
        assertEquals("Yes", text(list.getChildAt(0), R.id.tvAnswer));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvAnswer).getVisibility());
        // An empty answer hides its view, and the second question has an empty string.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvAnswer).getVisibility());

        // A holder bound first to the answered question and then to the empty one must end up
        // hidden. This shows that the bind resets visibility instead of keeping the recycled
        // state.
        QuestionAdapter.QuestionViewHolder recycled = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.getAnswer().getVisibility());
    }

    /**
     * Builds a fresh adapter holding just one review and returns its only row; the tap lambda
     * records the image list it is given.
     */
    private View reviewRow(Review review) {
        ReviewAdapter adapter = new ReviewAdapter(activity, images -> {
            handedOn.add(images);
            return Unit.INSTANCE;
        });
        adapter.getReviews().add(review);
        return list(adapter).getChildAt(0);
    }

    @Test
    public void reviewRowShowsTheReviewAndATapHandsItsImagesOn() {
        List<String> images = Arrays.asList(IMAGE, "file:/b.png", "file:/c.png");
        View row = reviewRow(new Review("2026-12-01", "Lovely", "Ann", 4f, true, images, 1.5f));
        assertEquals("2026-12-01", text(row, R.id.tvDate));
        assertEquals("Lovely", text(row, R.id.tvContent));
        assertEquals("Ann", text(row, R.id.tvCustomerName));
        // A delta of 0 demands that the rating bar hold exactly 4.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivVerifiedBuyer).getVisibility());
        // Three images give the label "+3 more".
        assertEquals("+3 more", text(row, R.id.tvImageCount));

        row.performClick();
        // The whole row is the tap target, and it hands on a list equal to the review's images.
        assertEquals(Collections.singletonList(images), handedOn);
    }

    @Test
    public void reviewWithOneImageAndNoContentHidesThemAndShowsThePlaceholder() {
        // Empty content, an unverified buyer and a single image whose file does not exist.
        View row = reviewRow(new Review("2026-12-02", "", "Bo", 2f, false, Arrays.asList("file:/missing.png"), 1f));
        assertEquals(View.GONE, row.findViewById(R.id.tvContent).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivVerifiedBuyer).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.cvLayout).getVisibility());
        ImageView image = row.findViewById(R.id.ivReviewImage);
        // The missing file leaves the placeholder drawable in the image, compared by its resource
        // id.
        assertEquals(R.drawable.placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewWithoutImagesHidesTheImageAreaAndIgnoresTaps() {
        // No images, with a null verified flag and a null aspect ratio.
        View row = reviewRow(new Review("2026-12-03", "Fine", "Cy", 3f, null, new ArrayList<>(), null));
        assertEquals(View.GONE, row.findViewById(R.id.rlLayout).getVisibility());
        row.performClick();
        // With no images, a tap hands nothing on.
        assertTrue(handedOn.isEmpty());
        // No image is loaded at all, not even the placeholder.
        assertNull(((ImageView) row.findViewById(R.id.ivReviewImage)).getDrawable());
    }
}
