package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    private LoginActivity start() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(true);
        return controller.get();
    }

    /** The sign-in button drops a click that comes within a second of the last one. */
    private static void clickSignIn(LoginActivity activity) {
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

        user.setText("not an email");
        password.setText("");
        clickSignIn(activity);
        assertEquals(View.VISIBLE, userError.getVisibility());
        assertEquals(activity.getString(R.string.enter_email), userError.getText().toString());
        assertEquals(View.GONE, passwordError.getVisibility());

        user.setText("jane@example.com");
        clickSignIn(activity);
        assertEquals(View.GONE, userError.getVisibility());
        assertEquals(View.VISIBLE, passwordError.getVisibility());
    }
}
