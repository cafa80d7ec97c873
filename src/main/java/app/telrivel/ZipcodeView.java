/*
 * Inflates the zipcode layout into the given parent and wires up its check button and store list.
 * A tap on check shows the progress bar and starts ZipcodeService.check, unless the shared pending
 * flag says a check is already running. The flag, both layouts and the input are handed to a
 * ZipcodeCallback for the answer. storeCache backs the list adapter, so hideLoading's refresh
 * shows whatever storeCache then holds.
 */
package app.telrivel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fancylittlefoxes.R;
import com.qualaro.widget.other.FontEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The zipcode check: an input, a check button and, once the zipcode is valid, the stores near it
 * to pick from.
 */
public class ZipcodeView {
    /**
     * Package-private so other classes in app.telrivel can read and change this view's state;
     * zipcodeValid starts as null.
     */
    final Activity activity;
    final Context context;
    Boolean zipcodeValid;
    boolean resultVisible = true;
    ZipcodeService.ZipcodeResult zipcodeResult;
    final List<ZipcodeService.StoreLocation> storeCache = new ArrayList<>();
    private final ProgressBar progressBar;
    private final StoreListAdapter storeAdapter;

    public ZipcodeView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.context = activity;
        // attachToRoot is false so that inflate returns the layout itself, which is then added to
        // the parent explicitly.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_zipcode, parent, false);
        parent.addView(view);
        progressBar = view.findViewById(R.id.zipcode_progress);
        LinearLayout resultLayout = view.findViewById(R.id.zipcode_result);
        FrameLayout validLayout = view.findViewById(R.id.zipcode_valid);
        FontEditText zipcodeInput = view.findViewById(R.id.zipcode_input);
        ListView storeList = view.findViewById(R.id.zipcode_stores);
        storeAdapter = new StoreListAdapter(activity, storeCache);
        storeList.setAdapter(storeAdapter);
        // Records the tapped row as selected and redraws the rows, so only that row shows as
        // picked.
        storeList.setOnItemClickListener((list, row, position, id) -> {
            storeAdapter.setSelectedPosition(position);
            storeAdapter.notifyDataSetChanged();
        });
        // Held in an AtomicReference because the click lambda can only capture effectively final
        // locals. It blocks repeated taps until something resets it.
        AtomicReference<Boolean> pending = new AtomicReference<>(Boolean.FALSE);
        view.findViewById(R.id.zipcode_check).setOnClickListener(button -> {
            if (!pending.get()) {
                progressBar.setVisibility(View.VISIBLE);
                pending.set(Boolean.TRUE);
                ZipcodeService.check(new ZipcodeCallback(this, resultLayout, validLayout, zipcodeInput, pending),
                        zipcodeInput.getText().toString());
            }
        });
    }

    void hideLoading() {
        progressBar.setVisibility(View.GONE);
        storeAdapter.notifyDataSetChanged();
    }
}
