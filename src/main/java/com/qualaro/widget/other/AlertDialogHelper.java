package com.qualaro.widget.other;

import android.app.Activity;
import android.app.AlertDialog;

public class AlertDialogHelper {
    /**
     * Shows a dialog with the title, the message and an OK button that closes it.
     */
    public void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
