/*
 * Builds the interests activity and lays out its grid at a fixed size so that cells exist. It
 * clicks cells by adapter position, then checks the result in the activity's shared preferences,
 * its fragment container, or the picture resource of a cell.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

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
        // Runs the tasks posted during setup before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates view holders only once it is laid out; without measure and
        // layout, findViewHolderForAdapterPosition returns null. The 1080x1920 bounds must be
        // large enough to include position 8.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick(); // "Pets"

        // The button drops a click that comes within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = activity.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        // The defaults for Pets and first_login are the opposite of the expected values, so these
        // checks pass only if the activity wrote those keys; Kitchen was never clicked and must be
        // absent or false.
        assertTrue(prefs.getBoolean("Pets", false));
        assertFalse(prefs.getBoolean("Kitchen", false));
        assertFalse(prefs.getBoolean("first_login", true));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof TriangleJobsAndJoysConfirmationFragment);
    }

    /** An interest's picture changes when it is picked, so picked and unpicked cells look apart. */
    @Test
    public void pickingKitchenChangesItsPicture() {
        TriangleJobsAndJoysActivity activity =
                Robolectric.buildActivity(TriangleJobsAndJoysActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(R.drawable.kitchen_default, kitchenPicture(grid));

        grid.findViewHolderForAdapterPosition(3).itemView.performClick(); // "Kitchen"
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout rebinds the cell, so the picture read next reflects the state after the
        // click.
        grid.layout(0, 0, 1080, 1920);
        assertEquals(R.drawable.kitchen_onhover, kitchenPicture(grid));
    }

    /**
     * Returns the drawable resource id that Robolectric recorded for the image at position 3. The
     * grid must already be laid out, or the view holder lookup yields null and this throws a
     * NullPointerException.
     */
    private static int kitchenPicture(RecyclerView grid) {
        ImageView image = grid.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.imageJobsAndJoysgrid_cell);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
