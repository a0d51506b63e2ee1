/*
 * Checks where the sign-in choice screen's two cards lead. Normally each card finishes the screen
 * and starts the carousel with a "carouselPosition" extra naming its login. When the screen is
 * opened with isJoinNow set, the rewards card instead adds the registration screen set into the
 * screen's own fragment container and the screen stays open.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.gigya.socialize.android.GSPluginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMHowDoYouWantToSignInActivityTest {

    /**
     * Builds a fresh choice screen without extras, clicks the given card, requires the screen to
     * be finishing, and returns the next intent from the application's queue of started
     * activities.
     */
    private static Intent pick(int card) {
        CIAMHowDoYouWantToSignInActivity activity =
                Robolectric.buildActivity(CIAMHowDoYouWantToSignInActivity.class).setup().get();
        activity.findViewById(card).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Each card opens the sign-in carousel on its own login: the Mastercard on the bank one, the rewards card on the loyalty one. */
    @Test
    public void eachCardOpensTheCarouselOnItsLogin() {
        Intent bank = pick(R.id.cv_ciam_want_to_sign_mastercard);
        assertEquals(CIAMCardCarouselActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("banklogin", bank.getStringExtra("carouselPosition"));

        // A second screen is built here; because the first call already took its intent from the
        // queue, this call returns the rewards card's own intent.
        Intent loyalty = pick(R.id.cv_ciam_want_to_sign_rewards_card);
        assertEquals(CIAMCardCarouselActivity.class.getName(), loyalty.getComponent().getClassName());
        assertEquals("hybrislogin", loyalty.getStringExtra("carouselPosition"));
    }

    /** Joining (the tour's Join now): the rewards card opens the registration screen set over the choice. */
    @Test
    public void joiningWithTheRewardsCardOpensRegistration() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CIAMHowDoYouWantToSignInActivity.class)
                .putExtra("isJoinNow", true);
        CIAMHowDoYouWantToSignInActivity activity =
                Robolectric.buildActivity(CIAMHowDoYouWantToSignInActivity.class, intent).setup().get();
        activity.findViewById(R.id.cv_ciam_want_to_sign_rewards_card).performClick();
        // Runs the pending fragment transaction so the screen set is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screenSet = activity.getSupportFragmentManager().findFragmentByTag("screenSet");
        assertTrue(screenSet instanceof GSPluginFragment);
        // The screen set's view must sit directly inside the fragment_container view, which shows
        // it was added over the choice screen rather than in a new one.
        assertSame(activity.findViewById(R.id.fragment_container), screenSet.requireView().getParent());
        assertFalse(activity.isFinishing());
    }
}
