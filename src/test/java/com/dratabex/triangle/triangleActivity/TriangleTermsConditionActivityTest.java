package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleTermsConditionActivityTest {

    /** Accepting records the consent and moves on to the tour; the terms screen closes. */
    @Test
    public void acceptRecordsConsentAndOpensTheTour() {
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(false);

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.terms_condition_accept).performClick();

        assertTrue(TriangleAppPreferences.getInstance().isTermsAndConditionAccepted());
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(TriangleTourActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Cancel keeps the user on the terms: its popup closes on agree, and consent stays unrecorded. */
    @Test
    public void cancelShowsThePopupWithoutConsent() {
        TriangleTermsConditionActivity activity =
                Robolectric.buildActivity(TriangleTermsConditionActivity.class).setup().get();
        TriangleAppPreferences.getInstance().setTermsAndConditionAcceptedDone(false);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.terms_condition_cancel).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.terms_condition_agree).performClick();
        assertFalse(popup.isShowing());
        assertFalse(TriangleAppPreferences.getInstance().isTermsAndConditionAccepted());
        assertFalse(activity.isFinishing());
    }
}
