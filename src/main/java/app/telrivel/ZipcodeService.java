/*
 * Sends GET requests to baseUrl on a new thread per call and delivers each outcome to a
 * ResponseCallback through a Handler on the main looper. check and lookup escape the zipcode into
 * the path and give get a parser for a success body. get reads the success stream or the error
 * stream by status code, and any exception, from connecting to parsing, ends in onError with
 * "generic". StoreLocation keeps one JSON object from the stores array and reads a field from it
 * on each getter call.
 */
package app.telrivel;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.models.ApiResponse;
import app.network.callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls the Telrivel server on a background thread and answers on the main thread. A failure
 * answers with the server's message, or with "generic" when it gives none.
 */
public final class ZipcodeService {
    /**
     * Shared by every call and changed by the tests; paths are appended directly, so the value
     * must end with a slash.
     */
    public static String baseUrl = "http://localhost:8089/";

    /**
     * Uri.encode keeps the zipcode inside one path segment, so "62 701" becomes
     * "zipcode/62%20701". A body without a "zipcode" string makes getString throw, and get turns
     * that into the generic error.
     */
    public static void check(ResponseCallback<ZipcodeResult> callback, String zipcode) {
        get("zipcode/" + Uri.encode(zipcode), callback, body -> {
            ZipcodeResult result = new ZipcodeResult();
            result.zipcode = new JSONObject(body).getString("zipcode");
            return result;
        });
    }

    public static void lookup(ResponseCallback<ApiResponse> callback, String zipcode) {
        get("stores/" + Uri.encode(zipcode), callback, body -> {
            // A body that is not an array, or an element that is not an object, throws here and
            // also ends in the generic error.
            JSONArray array = new JSONArray(body);
            List<StoreLocation> stores = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                stores.add(new StoreLocation(array.getJSONObject(i)));
            }
            return new ApiResponse(stores);
        });
    }

    private static <T> void get(String path, ResponseCallback<T> callback, Parser<T> parser) {
        // Created on the calling thread but bound to the main looper, so every callback runs on
        // the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                // Any status below 400 counts as success. Otherwise the error body's JSON
                // "message" is passed on, and an error body that is not JSON throws into the
                // catch.
                boolean ok = connection.getResponseCode() < 400;
                String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                if (ok) {
                    T result = parser.parse(body);
                    main.post(() -> callback.onSuccess(result));
                } else {
                    String message = new JSONObject(body).optString("message", "generic");
                    main.post(() -> callback.onError(message));
                }
            } catch (Exception e) {
                main.post(() -> callback.onError("generic"));
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. Bytes are decoded
            // only after all are collected, so a character split across two reads stays whole.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    public static class ZipcodeResult {
        public String zipcode;
    }

    public static class StoreLocation {
        private final JSONObject json;

        StoreLocation(JSONObject json) {
            this.json = json;
        }

        public String getCompanyName() {
            // optString gives "" for an absent key rather than throwing.
            return json.optString("companyName");
        }

        public String getAddress1() {
            return json.optString("address1");
        }

        public String getAddress2() {
            return json.optString("address2");
        }

        public String getCity() {
            return json.optString("city");
        }

        public String getState() {
            return json.optString("state");
        }

        public String getPostalCode() {
            return json.optString("postalCode");
        }

        public String getCountry() {
            return json.optString("country");
        }
    }
}
