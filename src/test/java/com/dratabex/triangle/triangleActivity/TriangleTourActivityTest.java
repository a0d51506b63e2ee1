package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dratabex.triangle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleTourActivityTest {

    /** The tour (after the terms) pages through its four pages; Join now opens the sign-in choice for joining and closes the tour. */
    @Test
    public void joinNowOpensTheSignInChoiceToJoin() {
        TriangleTourActivity tour = Robolectric.buildActivity(TriangleTourActivity.class).setup().get();
        assertEquals(4, ((ViewPager) tour.findViewById(R.id.tour_pgv)).getAdapter().getCount());

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        tour.findViewById(R.id.tour_btn_register).performClick();

        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(CIAMHowDoYouWantToSignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isJoinNow", false));
        assertTrue(tour.isFinishing());
    }
}
