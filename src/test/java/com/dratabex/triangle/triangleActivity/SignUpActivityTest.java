/*
 * Robolectric test that SignUpActivity shows TriangleTourCardSelectionFragmentNew in its fragment
 * container once the main looper has run. It is opened with the HasNoHybrisID flag and a member's
 * email and password.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleTourCardSelectionFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpActivityTest {

    @Test
    public void signUpOpensOnTheCardChoice() {
        // The same three extras the other sign-up tests pass for a member with no loyalty card.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignUpActivity.class)
                .putExtra("HasNoHybrisID", true)
                .putExtra("email", "jane@example.com")
                .putExtra("password", "Secret123!");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        // Idling runs any fragment transaction posted during setup before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof TriangleTourCardSelectionFragmentNew);
    }
}
