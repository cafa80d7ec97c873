/*
 * Builds the single screen: a ZipcodeView in its container and four RecyclerViews whose adapters
 * are fed from serializable Intent extras. Client taps and review taps are answered with an alert
 * dialog.
 */
package com.fancylittlefoxes;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.telrivel.ZipcodeView;

import com.qualaro.robin.kotlin.clients.ClientAdapter;
import com.qualaro.robin.kotlin.notifications.NotificationAdapter;
import com.qualaro.robin.kotlin.questions.QuestionAdapter;
import com.qualaro.robin.kotlin.reviews.ReviewAdapter;
import com.qualaro.widget.other.AlertDialogHelper;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The app's one screen: the zipcode check and the clients, notifications, questions and reviews
 * lists, whose items come from the Intent extras of the same names.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new ZipcodeView(this, findViewById(R.id.zipcode_container));

        // The listener is a Kotlin function type, so the lambda returns Unit.INSTANCE. A client
        // tap shows the client's name as the title and its website as the message.
        ClientAdapter clients = new ClientAdapter(this, client -> {
            new AlertDialogHelper().showAlert(this, client.getName(), client.getWebsite());
            return Unit.INSTANCE;
        });
        clients.setClients(extra("clients"));
        ((RecyclerView) findViewById(R.id.clients_list)).setAdapter(clients);

        ((RecyclerView) findViewById(R.id.notifications_list))
                .setAdapter(new NotificationAdapter(extra("notifications"), this, this));
        ((RecyclerView) findViewById(R.id.questions_list))
                .setAdapter(new QuestionAdapter(extra("questions"), this));

        // A review tap shows its image strings one per line, with an empty title.
        ReviewAdapter reviews = new ReviewAdapter(this, images -> {
            new AlertDialogHelper().showAlert(this, "", String.join("\n", images));
            return Unit.INSTANCE;
        });
        // The reviews go into the adapter's own list before setAdapter, so the first layout
        // already sees them.
        reviews.getReviews().addAll(extra("reviews"));
        ((RecyclerView) findViewById(R.id.reviews_list)).setAdapter(reviews);
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> extra(String name) {
        // The unchecked cast checks only the list type, not its elements. A missing extra gives an
        // empty list, so no adapter gets null.
        ArrayList<T> items = (ArrayList<T>) getIntent().getSerializableExtra(name);
        return items != null ? items : new ArrayList<>();
    }
}
