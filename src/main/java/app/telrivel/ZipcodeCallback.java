/*
 * Receives the result of a zipcode check for a ZipcodeView and updates that view's state and
 * layouts. On error it hides the loading state, marks the zipcode invalid and shows an alert. On
 * success it marks the zipcode valid, stores the result and shows the layouts. It then starts a
 * store lookup for that zipcode, caches the response in the host's store cache, and hides the
 * loading state only when that lookup returns. Both paths set the shared pending flag to FALSE
 * once the check has been handled.
 */
package app.telrivel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.models.ApiResponse;
import app.network.callback.ResponseCallback;

import com.fancylittlefoxes.R;
import com.qualaro.utils.CacheUtils;
import com.qualaro.utils.StaticStrings;
import com.qualaro.widget.other.AlertDialogHelper;
import com.qualaro.widget.other.FontEditText;

import java.util.concurrent.atomic.AtomicReference;

class ZipcodeCallback implements ResponseCallback<ZipcodeService.ZipcodeResult> {
     final ZipcodeView host;
     final LinearLayout resultLayout;
     final FrameLayout validLayout;
     final FontEditText zipcodeInput;
     /**
      * Holds a Boolean flag shared with the caller, which both outcomes set to FALSE.
      */
     final AtomicReference pending;

     ZipcodeCallback(ZipcodeView view, LinearLayout resultLayout, FrameLayout validLayout,
             FontEditText zipcodeInput, AtomicReference atomicReference) {

        this.host = view;
        this.resultLayout = resultLayout;
        this.validLayout = validLayout;
        this.zipcodeInput = zipcodeInput;
        this.pending = atomicReference;
    }

     @Override
     public void onError(String str) {
        try {
            this.host.hideLoading();
            this.zipcodeInput.clearFocus();
            this.host.zipcodeValid = Boolean.FALSE;
            AlertDialogHelper dialog = new AlertDialogHelper();
            String msg = StaticStrings.get("static_key_telrivel_zipcode_error_message");
            // The message shown is chosen in order: a configured non-empty message replaces any
            // server text. Otherwise, "generic" becomes the long generic error string, and any
            // other text is shown as it was received.
            if (msg.length() != 0) {
                str = msg;
            } else if (str.equals("generic")) {
                str = this.host.context.getString(R.string.generic_long_error_message);
            }
            dialog.showAlert(this.host.activity, "", str);
            this.pending.set(Boolean.FALSE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

     @Override
     public void onSuccess(ZipcodeService.ZipcodeResult zipcodeResult) {
        try {
            // Whether the result list is shown follows the host's resultVisible setting.
            if (this.host.resultVisible) {
                this.resultLayout.setVisibility(View.VISIBLE);
            } else {
                this.resultLayout.setVisibility(View.GONE);
            }

            this.host.zipcodeValid = Boolean.TRUE;
            // A confirmation alert appears only when the configured valid message is non-empty.
            if (StaticStrings.get("static_key_telrivel_zipcode_valid_message").length() > 0) {
                new AlertDialogHelper().showAlert(this.host.activity, "", StaticStrings.getOrDefault("static_key_telrivel_zipcode_valid_message", this.host.context.getString(R.string.telrivel_valid_zipcode_message)));
            }

            this.validLayout.setVisibility(View.VISIBLE);
            this.host.zipcodeResult = zipcodeResult;
            this.zipcodeInput.clearFocus();
            this.pending.set(Boolean.FALSE);
            // The loading state stays up through this second request. Both of its outcomes hide
            // it, and only a successful response is cached.
            ZipcodeService.lookup(new ResponseCallback<ApiResponse>() {


                @Override
                public void onError(String str) {
                    ZipcodeCallback.this.host.hideLoading();
                }

                @Override
                public void onSuccess(ApiResponse apiResponse) {
                    CacheUtils.cacheResponse(ZipcodeCallback.this.host.storeCache, apiResponse);
                    ZipcodeCallback.this.host.hideLoading();
                }
            }, zipcodeResult.zipcode);
        } catch (Exception e) {
            // If any step above throws, the loading state is still hidden here.
            this.host.hideLoading();
            e.printStackTrace();
        }
    }
}
