package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMHowDoYouWantToSignInActivityTest {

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

        Intent loyalty = pick(R.id.cv_ciam_want_to_sign_rewards_card);
        assertEquals(CIAMCardCarouselActivity.class.getName(), loyalty.getComponent().getClassName());
        assertEquals("hybrislogin", loyalty.getStringExtra("carouselPosition"));
    }
}
