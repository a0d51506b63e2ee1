/*
 * Robolectric tests of LoginActivity's sign-in button. One checks the local validation of the user
 * and password fields; the other checks that a configuration from the ReplacementServer demanding
 * an upgrade raises the version alert. Both build the activity through start(), which marks the
 * terms as accepted. Both click through clickSignIn(), which first moves the main looper's clock
 * past the button's click guard. The upgrade test swaps the shared legacy configurations array and
 * restores the old one in a finally block, because the server state outlives a single test.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    private LoginActivity start() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Set only after setup, so nothing the activity read while it was being created saw it;
        // the later sign-in click does see it.
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
        return controller.get();
    }

    /** The sign-in button drops a click that comes within a second of the last one. */
    private static void clickSignIn(LoginActivity activity) {
        // 1100 ms is just over the one-second guard, so two calls to this helper in a row still
        // both count as clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.bt_login_signIN).performClick();
    }

    @Test
    public void signInChecksTheFieldsBeforeCallingTheServer() {
        LoginActivity activity = start();
        EditText user = activity.findViewById(R.id.et_login_user_name);
        EditText password = activity.findViewById(R.id.et_login_password);
        TextView userError = activity.findViewById(R.id.tv_invalid_login_user_name);
        TextView passwordError = activity.findViewById(R.id.tv_invalid_login_password);

        // A value that is not an address and an empty password: the test expects only the user
        // error, with the password error left GONE.
        user.setText("not an email");
        password.setText("");
        clickSignIn(activity);
        assertEquals(View.VISIBLE, userError.getVisibility());
        assertEquals(activity.getString(R.string.enter_email), userError.getText().toString());
        assertEquals(View.GONE, passwordError.getVisibility());

        // Only the user field is fixed and the password is still empty, so the user error must now
        // clear and the password error must appear.
        user.setText("jane@example.com");
        clickSignIn(activity);
        assertEquals(View.GONE, userError.getVisibility());
        assertEquals(View.VISIBLE, passwordError.getVisibility());
    }

    /**
     * A sign-in with valid fields checks the configuration service too: forced_upgrade Y with a
     * version newer than the installed one raises the update dialog.
     */
    @Test
    public void signInRaisesTheUpdateDialogWhenTheServerForcesAnUpgrade() throws Exception {
        JsonArray configurations = new JsonArray();
        // Builds two configName/configValue objects: forced_upgrade Y, and forced_app_version 9.0,
        // a version taken to be newer than the installed one.
        for (String[] c : new String[][] {{"forced_upgrade", "Y"}, {"forced_app_version", "9.0"}}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("configName", c[0]);
            entry.addProperty("configValue", c[1]);
            configurations.add(entry);
        }
        // The array already in the server is kept so the finally block can put it back.
        JsonArray served = ReplacementServer.shared().state("legacy").getAsJsonArray("configurations");
        // add replaces the existing configurations member, so sign-ins from now on read the
        // forced-upgrade pair.
        ReplacementServer.shared().state("legacy").add("configurations", configurations);
        try {
            assertTrue(updateDialogShown());
        } finally {
            // Later tests' sign-ins read the same configuration service.
            ReplacementServer.shared().state("legacy").add("configurations", served);
        }
    }

    /**
     * Signs in with fields that pass validation, then checks the shown dialogs up to 100 times, 50
     * ms apart. It returns true once an AlertDialog carries the version alert text, and false
     * after about 5 s without one.
     */
    private boolean updateDialogShown() throws Exception {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_login_user_name)).setText("jane@example.com");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("Secret123!");
        clickSignIn(activity);

        String update = activity.getString(R.string.version_alert_message);
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The |= keeps a match once found. getMessage gives a CharSequence, so
                // String.valueOf turns it into a String for equals.
                shown |= dialog instanceof AlertDialog
                        && update.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
        return shown;
    }
}
