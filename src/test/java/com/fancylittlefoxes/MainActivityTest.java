/*
 * Launches MainActivity under Robolectric with two items per list in the Intent and checks that
 * each RecyclerView lays out two rows. It then taps a client and a review to read their alerts,
 * and runs a zipcode check against a stub server. A second test launches without extras and
 * expects all four lists to be empty.
 */
package com.fancylittlefoxes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.telrivel.ZipcodeService;

import com.qualaro.robin.kotlin.data.remote.model.Client;
import com.qualaro.robin.kotlin.data.remote.model.Notification;
import com.qualaro.robin.kotlin.data.remote.model.Question;
import com.qualaro.robin.kotlin.data.remote.model.Review;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import telrivel.TelrivelServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Counts the row views the list has laid out, not the adapter's items.
     */
    private static int rows(Activity activity, int listId) {
        return ((ViewGroup) activity.findViewById(listId)).getChildCount();
    }

    /**
     * Reads the newest dialog's message right after a tap, without running the looper, so it
     * relies on the tap showing its alert at once.
     */
    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void showsTheExtrasInItsListsAndChecksAZipcode() throws Exception {
        Intent intent = new Intent()
                .putExtra("clients", new ArrayList<>(Arrays.asList(
                        new Client("Alpha", "https://alpha.example", "app-1", null),
                        new Client("Beta", "https://beta.example", "app-2", null))))
                .putExtra("notifications", new ArrayList<>(Arrays.asList(
                        new Notification("Sale", "Half price", null, "link", "https://a.example"),
                        new Notification("New", "Spring range", null, "link", "https://b.example"))))
                .putExtra("questions", new ArrayList<>(Arrays.asList(
                        new Question("Does it ship?", "Yes"), new Question("In blue?", ""))))
                .putExtra("reviews", new ArrayList<>(Arrays.asList(
                        new Review("2026-12-01", "Lovely", "Ann", 4f, true,
                                new ArrayList<>(Arrays.asList("file:/a.png", "file:/b.png")), 1f),
                        new Review("2026-12-02", "Fine", "Bo", 3f, false, new ArrayList<>(), null))));
        // setup runs the lifecycle through onCreate, so the lists are built from the extras before
        // the rows are counted.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, rows(activity, R.id.clients_list));
        assertEquals(2, rows(activity, R.id.notifications_list));
        assertEquals(2, rows(activity, R.id.questions_list));
        assertEquals(2, rows(activity, R.id.reviews_list));

        ((ViewGroup) activity.findViewById(R.id.clients_list)).getChildAt(1).performClick();
        // The second client's website becomes the message.
        assertEquals("https://beta.example", alertMessage());
        ((ViewGroup) activity.findViewById(R.id.reviews_list)).getChildAt(0).performClick();
        // The first review's two images, joined by a newline.
        assertEquals("file:/a.png\nfile:/b.png", alertMessage());

        // Started only for the zipcode part and stopped in finally, so a failed wait still frees
        // the port.
        HttpServer server = TelrivelServer.start(0, Paths.get("stubs/telrivel/stores.tsv"));
        try {
            ZipcodeService.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ((TextView) activity.findViewById(R.id.zipcode_input)).setText("53703");
            activity.findViewById(R.id.zipcode_check).performClick();
            // The valid layout turning visible is the sign that the posted answer for 53703 was
            // handled.
            MainLooper.idleUntil(() -> activity.findViewById(R.id.zipcode_valid).getVisibility() == View.VISIBLE);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void absentExtrasGiveEmptyLists() {
        // With no Intent extras at all, each extra lookup returns null and falls back to an empty
        // list.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, rows(activity, R.id.clients_list) + rows(activity, R.id.notifications_list)
                + rows(activity, R.id.questions_list) + rows(activity, R.id.reviews_list));
    }
}
