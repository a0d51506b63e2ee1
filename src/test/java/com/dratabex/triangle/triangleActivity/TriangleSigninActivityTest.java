/*
 * Robolectric test that stores a member's details in the preferences, starts the sign-in activity
 * through its full lifecycle and checks that the offline barcode screen shows the stored card
 * number, draws a barcode bitmap and raises the window brightness to 0.7. Teardown undoes the
 * shared state that the activity and the test leave behind, so later tests in the same JVM start
 * clean.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.DisplayOfflineBarcodeFragment;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleSigninActivityTest {

    private ActivityController<TriangleSigninActivity> controller;

    /**
     * The sign-in tab's tap-to-show-barcode button opens this screen (HybrisLoginFragment.displayOfflineBarcodeActivity):
     * it shows the last member's loyalty card number with its barcode and brightens the window for scanning.
     */
    @Test
    public void showsTheMembersCardAsABrightBarcode() {
        // The details are stored before the activity is built, because setup() runs creation
        // through resume and the screen is expected to show this card number as soon as it comes
        // up.
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"firstName\": \"Sam\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        Application app = ApplicationProvider.getApplicationContext();
        controller = Robolectric.buildActivity(TriangleSigninActivity.class, new Intent(app, TriangleSigninActivity.class)).setup();
        // Runs any tasks that startup posted to the main looper, so the views looked up below are
        // in their settled state.
        shadowOf(Looper.getMainLooper()).idle();
        TriangleSigninActivity activity = controller.get();

        assertEquals("6362970000457013", ((TextView) activity.findViewById(R.id.tv_loyalty_number_barcode)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imagebarcode)).getDrawable()).getBitmap());
        // screenBrightness is a window fraction from 0 to 1, and 0.001 is the tolerance for
        // comparing floats.
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // This flag is a static field, so it is reset by hand; otherwise it would carry over into
        // the next test in the same process.
        DisplayOfflineBarcodeFragment.MAXIMUM_BRIGHTNESS = false;
        // Clears the member details written at the start of the test, because the preferences
        // object is shared across tests.
        TriangleAppPreferences.getInstance().clearAll();
    }
}
