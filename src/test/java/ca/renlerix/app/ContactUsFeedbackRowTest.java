/*
 * Signs a member in through MainActivityRoutesTest's login helper and waits for the dashboard
 * home. It then navigates straight to the contact-us destination and clicks the row holding the
 * TEL_US_HOW_WE_DOING item, expecting the activity's feedback manager to hold a showing dialog
 * titled "Enjoying the app?". The row helper finds the item's position by polling the adapter and
 * builds and binds a holder itself, rather than using one the list laid out. The activity is kept
 * in a field so close() can take it through pause, stop and destroy and empty its windows after
 * each test.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import ca.renlerix.retail.account.contact_us.ContactUsFragment;
import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import contactus2.ContactUsItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A signed-in member's contact list (account settings' Contact us route): its "Tell us how we're doing" row opens
 * the feedback prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ContactUsFeedbackRowTest {

    /**
     * Set inside the test as soon as sign-in returns, so close() still tears the activity down
     * when a later assertion fails.
     */
    private TriangleMainActivity activity;

    @After
    public void close() {
        // Stays null when sign-in itself threw, leaving nothing to tear down.
        if (activity == null) return;
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in the order the platform uses when an activity goes
        // away.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        // The home's endless animations go with their views.
        AppTestSupport.windows(activity).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void theTellUsHowWeAreDoingRowOpensTheFeedbackPrompt() throws Exception {
        // Registers Picasso's content provider before the activity starts and any screen loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        this.activity = activity;
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        // The home's deep-link check runs 500 ms after it shows; a member leaves the home after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The route the account settings' Contact us row takes (SettingsRoutesTest).
        activity.navController.navigate(R.id.action_to_contactus);
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ContactUsFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        assertEquals(R.id.action_to_contactus, activity.navController.getCurrentDestination().getId());
        RecyclerView contactList = (RecyclerView) MainActivityRoutesTest.shown(activity).requireView();
        // Checked before the click, so the dialog found afterwards can only have come from this
        // row and not from an earlier prompt.
        assertNull(activity.getFeedbackManager().getFeedbackDialog());
        row(contactList, ContactUsItem.TEL_US_HOW_WE_DOING).itemView.performClick();

        AppTestSupport.idleUntil(() -> activity.getFeedbackManager().getFeedbackDialog() != null);
        AlertDialog prompt = activity.getFeedbackManager().getFeedbackDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Enjoying the app?", shadowOf(prompt).getTitle().toString());
    }

    /** The row of the item, as the list's adapter builds and binds it once the item is listed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder row(RecyclerView list, Object item) throws Exception {
        CtcDiffAdapter adapter = (CtcDiffAdapter) list.getAdapter();
        int row = -1;
        // Polls at most 400 rounds, each sleeping 25 ms of real time and advancing the main looper
        // 25 ms, because the list may be filled only after the fragment's view exists; the loop
        // stops after the first round that finds the item.
        for (int n = 0; n < 400 && row < 0; n++) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Compares by identity, so only that very item object matches; if it is listed
                // twice, the later index wins within a round.
                if (adapter.itemAt(i) == item) row = i;
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // The message reports the adapter's count when the item never appeared within the rounds.
        assertTrue("no row " + item + " in " + adapter.getItemCount(), row >= 0);
        // Creates and binds a fresh holder for that position, so the click works without depending
        // on the RecyclerView having laid out that row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return holder;
    }
}
