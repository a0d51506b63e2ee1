/*
 * Follows a deep link from sign-in through the home screen to the select section and checks the
 * welcome child fragment it shows for a member without Select. The test signs in with the link as
 * an intent extra and pauses the choreographer with a fixed frame delay. It waits for the select
 * fragment, then for the welcome fragment in its container, and checks the texts, the perks count
 * and the join button's view intent. The after-method clears the activity's views and restores the
 * choreographer, whose settings outlive the test.
 */
package app.talratro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rating.RatingIcons;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import talratro.TalraTroFragment;

/** Link triangle-select, for a member without Select (the seeded card has no Select status): the welcome screen's words, perks grid and join link. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TalraTroWelcomeFragmentTest {

    /**
     * Captured at construction so restore can put back whatever delay was in force before this
     * test changed it.
     */
    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();
    private TriangleMainActivity activity;

    @After
    public void restore() {
        // Drops the activity's view tree; activity is null when sign-in never returned.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
    }

    @Test
    public void theWelcomeScreenShowsItsWordsAndPerksAndJoinOpensTheProgramPage() throws Exception {
        // Registers Picasso's provider so Picasso has an application context before any screen
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/triangle-select"));
        // The home's endless loading animation asks for a frame in every frame: frames come only as the clock moves on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Paused so frames come only as the clock advances, which keeps the looping animation from
        // keeping the looper busy forever.
        ShadowChoreographer.setPaused(true);
        TalraTroFragment select = (TalraTroFragment)
                MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TalraTroFragment.class);
        // Steps frames until the welcome fragment sits in the container, since the child is added
        // after the select fragment is shown.
        AppTestSupport.framesUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) instanceof TalraTroWelcomeFragment);
        View view = select.getChildFragmentManager().findFragmentById(R.id.container).requireView();

        assertEquals(activity.getString(R.string.talratro_national_learn_more), text(view, R.id.title_view));
        assertEquals(activity.getString(R.string.benefits_legal_info), text(view, R.id.message_view));
        assertEquals(activity.getString(R.string.join_triangle_select), text(view, R.id.action_button));
        RecyclerView perks = view.findViewById(R.id.recycler_view);
        // One grid item per icon id, so the count follows the icon list.
        assertEquals(RatingIcons.INSTANCE.getICON_IDS().size(), perks.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.container).getVisibility());

        view.findViewById(R.id.action_button).performClick();
        // The join button starts an outside activity rather than navigating inside the app, and
        // the shadow records that intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://loyalty.example/en/select-program.html?reff=memberapp", opened.getDataString());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
