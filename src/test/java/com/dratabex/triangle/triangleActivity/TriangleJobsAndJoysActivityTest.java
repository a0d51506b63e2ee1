package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleJobsAndJoysConfirmationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleJobsAndJoysActivityTest {

    /** At the first sign-in the member picks interests; save stores each pick and shows the confirmation. */
    @Test
    public void firstSignInSavesThePickedInterests() {
        TriangleJobsAndJoysActivity activity =
                Robolectric.buildActivity(TriangleJobsAndJoysActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick(); // "Pets"

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = activity.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("Pets", false));
        assertFalse(prefs.getBoolean("Kitchen", false));
        assertFalse(prefs.getBoolean("first_login", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TriangleJobsAndJoysConfirmationFragment);
    }
}
