/*
 * Shows the feedback prompt dialog for an activity and first resets the stored prompt state. The
 * answered flag and the launch count are reset before the activity check, so they change even when
 * no dialog appears. The shown dialog goes back to the FeedbackManager so it can refer to it
 * later.
 */
package ca.renlerix.retail.common.feedback;

import android.app.Activity;
import android.app.AlertDialog;

import app.bootstrap.AppSettings;

import ca.renlerix.app.SharedPreferencesHelper;

import logging.AppLogger;

public final class ShowFeedbackDialogRunnable implements Runnable {

    public final FeedbackManager controller;

    public final Activity activity;

    public ShowFeedbackDialogRunnable(FeedbackManager controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppSettings appSettings = controller.getAppSettings();
        // Stores the text "false", not a boolean, so readers of this key must compare strings.
        SharedPreferencesHelper.putString(appSettings.preferences, "ca.renlerix.retail.prefs_fb_last_request_answered", "false");
        // apply writes the launch count of zero in the background, and later reads in this process
        // already see zero.
        appSettings.preferences.edit().putInt("ca.renlerix.retail.prefs_launch_count", 0).apply();

        final Activity finActivity = activity;
        // A finishing or destroyed activity can no longer host a dialog, so the prompt is logged
        // and skipped.
        if (finActivity.isDestroyed() || finActivity.isFinishing()) {
            AppLogger.d("Activity %s is destroyed or finishing, cannot show feedback dialog", finActivity.getClass().getSimpleName());
            return;
        }

        final AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(finActivity, 2132082691);
        alertDialogBuilder.setPositiveButton(2132018937, new FeedbackYesListener(controller));
        alertDialogBuilder.setNegativeButton(2132018933, new FeedbackNoListener(controller));
        // A null listener makes the neutral button only close the dialog.
        alertDialogBuilder.setNeutralButton(2132018934, null);
        alertDialogBuilder.setMessage(2132018929);
        alertDialogBuilder.setTitle(2132018930);
        // show returns the dialog it has just displayed, and that dialog is handed to the
        // controller.
        controller.setFeedbackDialog(alertDialogBuilder.show());
    }
}
