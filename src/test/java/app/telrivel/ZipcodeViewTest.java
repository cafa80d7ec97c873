/*
 * Drives ZipcodeView against a local stub server built from a stores file, inside a plain Activity
 * under Robolectric. Each test types a zipcode and clicks check. Because answers are posted from a
 * background thread, the tests wait with MainLooper.idleUntil before asserting. The last test
 * calls StoreListAdapter directly to check how a recycled row is filled.
 */
package app.telrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fancylittlefoxes.MainLooper;
import com.fancylittlefoxes.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.util.Arrays;

import telrivel.TelrivelServer;

@RunWith(RobolectricTestRunner.class)
public class ZipcodeViewTest {
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. The real port is read back for baseUrl, which
        // must be set before any click because ZipcodeService reads it on each request.
        server = TelrivelServer.start(0, Paths.get("stubs/telrivel/stores.tsv"));
        ZipcodeService.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        new ZipcodeView(activity, parent);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees its port and its thread.
        server.stop(0);
    }

    private void check(String zipcode) {
        ((TextView) activity.findViewById(R.id.zipcode_input)).setText(zipcode);
        activity.findViewById(R.id.zipcode_check).performClick();
    }

    private String alertMessage() throws InterruptedException {
        // The alert exists only once the failure answer has been posted to and run on the main
        // looper.
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void validZipcodeShowsTheStoresNearItAndATapPicksOne() throws Exception {
        check("62701");
        ListView stores = activity.findViewById(R.id.zipcode_stores);
        // Two laid-out rows show that the stores for 62701 have arrived; only then are the
        // visibility checks meaningful.
        MainLooper.idleUntil(() -> stores.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zipcode_valid).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zipcode_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.zipcode_progress).getVisibility());
        assertEquals("Telrivel Westside",
                ((TextView) stores.getChildAt(1).findViewById(R.id.storeCompanyName)).getText().toString());

        // Taps position 1 with id 1. The click listener records the selection and refreshes the
        // list, and the wait covers the rebind that checks the radio button.
        stores.performItemClick(stores.getChildAt(1), 1, 1);
        MainLooper.idleUntil(() -> ((RadioButton) stores.getChildAt(1).findViewById(R.id.telrivel_store_radiobutton)).isChecked());
        assertFalse(((RadioButton) stores.getChildAt(0).findViewById(R.id.telrivel_store_radiobutton)).isChecked());
    }

    @Test
    public void malformedZipcodeShowsTheServersMessage() throws Exception {
        check("6a");
        assertEquals("The zipcode 6a is not valid.", alertMessage());
        assertEquals(View.GONE, activity.findViewById(R.id.zipcode_valid).getVisibility());
    }

    @Test
    public void unreachableServerShowsTheGenericError() throws Exception {
        // With the server stopped, the connection fails, ZipcodeService answers "generic", and the
        // view shows the long generic error string.
        server.stop(0);
        check("62701");
        assertEquals(activity.getString(R.string.generic_long_error_message), alertMessage());
    }

    @Test
    public void storeRowsShowTheStateAndAddress2OnlyWhenSet() throws Exception {
        // Empty state and address2 values read as "", just like absent keys, because StoreLocation
        // uses optString.
        ZipcodeService.StoreLocation lyon = new ZipcodeService.StoreLocation(
                new JSONObject("{\"city\":\"Lyon\",\"state\":\"\",\"address2\":\"\"}"));
        ZipcodeService.StoreLocation madison = new ZipcodeService.StoreLocation(
                new JSONObject("{\"city\":\"Madison\",\"state\":\"WI\",\"address2\":\"Floor 2\"}"));
        StoreListAdapter adapter = new StoreListAdapter(activity, Arrays.asList(lyon, madison));
        ListView list = new ListView(activity);

        View row = adapter.getView(0, null, list);
        assertEquals("Lyon", ((TextView) row.findViewById(R.id.store_city)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.store_adress2).getVisibility());

        // Passing the first row back as convertView must return the same view. The second bind
        // must then undo what the first one hid: the city alone, then "Madison, WI" with address2
        // shown.
        assertEquals(row, adapter.getView(1, row, list));
        assertEquals("Madison, WI", ((TextView) row.findViewById(R.id.store_city)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.store_adress2).getVisibility());
    }
}
