/*
 * Robolectric test that opens the More screen with the credit-card menu label as its "name" extra.
 * It checks the fragment placed in fragment_container, the header title and the hidden cancel
 * link, and it checks that learn more fires a view intent to an English credit-card page.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleApplyForMasterCardFragmentTest {

    /**
     * More's "Apply for a Credit Card" opens the Mastercard offer under the in-app header (no cancel outside the bank
     * screen); learn more opens the card's page in English.
     */
    @Test
    public void moreOpensTheMastercardOfferAndItsPage() {
        Application app = ApplicationProvider.getApplicationContext();
        // The extra is the localized menu label itself, read from resources, so it matches what
        // the More list shows under the test's locale.
        Intent intent = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimson_more_card_cccf_apply));
        TriangleMoreActivity activity = Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof TriangleApplyForMasterCardFragment);
        assertEquals(app.getString(R.string.get_a_triangle_card), ((TextView) activity.findViewById(R.id.txtAction)).getText().toString());
        // GONE rather than INVISIBLE: inside More the cancel link takes up no space at all.
        assertEquals(View.GONE, shown.requireView().findViewById(R.id.tv_apply_creditcard_cancel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        shown.requireView().findViewById(R.id.btn_mastercard_learnmore).performClick();
        // This takes the next recorded intent from the activity's shadow; if the click started
        // nothing it is null, and the following line fails.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the path is checked, so a change of host or query in the URL leaves the test
        // passing.
        assertTrue(page.getDataString().contains("/en/credit-cards.html"));
    }
}
