/*
 * Tests the national membership fragment and its view model's date helpers against profile data in
 * the test gateway. The first two tests host the fragment directly, injected through its own
 * subcomponent factory. In the first of these, the account repository is loaded first so the
 * fragment finds a loyalty card. The third test edits the shared gateway state into a lapsed
 * member with no end date and reaches the screen through sign-in and a deep link. It restores the
 * state and choreographer in a finally block so later tests see the original data.
 */
package app.talratro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.app.NationalFragmentSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import java.time.Duration;
import replacementserver.ReplacementServer;
import talratro.TalraTroFragment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The national membership screen, injected by its own injector: the member's dates and lifetime dollars from their rewards profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NationalFragmentTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theMembersRewardsProfileGivesTheirDatesAndLifetimeDollars() throws Exception {
        // The injector builds a subcomponent for each fragment instance and injects it, so the
        // fragment is wired from the host's component.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new NationalFragmentSubcomponentFactory(component).create(instance).inject(instance));
        // The member's profile (card LMS-1004), as the app fetches it after sign-in.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        // The empty callback ignores the result; completion is seen through the account-state
        // LiveData instead.
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        // The fragment reads the loyalty card from this state, so the card must be loaded before
        // the fragment is shown.
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue().getLoyaltyCard() != null);

        View view = AppTestSupport.show(host, new NationalFragment()).requireView();
        TextView endDate = view.findViewById(R.id.value);
        // The end date is filled asynchronously, and non-empty text marks that the profile has
        // been applied.
        AppTestSupport.idleUntil(() -> endDate.getText().length() > 0);

        assertEquals("Mar. 14th, 2026", endDate.getText().toString());
        assertEquals("Mar. 15th, 2021", ((TextView) view.findViewById(R.id.label)).getText().toString());
        // Lifetime dollars are shown with a dollar sign, a thousands comma and two decimals.
        assertEquals("$1,234.50", ((TextView) view.findViewById(R.id.firstText)).getText().toString());
        // The error view stays hidden when the profile loads.
        assertEquals(View.GONE, view.findViewById(R.id.errorView).getVisibility());
    }

    /** The English dates' suffix: 1st, 2nd, 3rd, 21st, 22nd, but 11th, 12th and 13th. */
    @Test
    public void ordinalDatesTakeThFromTheEleventhToTheThirteenth() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new NationalFragmentSubcomponentFactory(component).create(instance).inject(instance));
        // The view model is taken from a shown fragment so it carries its injected dependencies.
        TalraTroViewModel viewModel = AppTestSupport.show(host, new NationalFragment()).getViewModel();

        // parseDate takes eight digits as month, day and year; day 01 gets st.
        assertEquals("Mar. 1st, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03012021")));
        // Days 11 to 13 take th even though their last digits are 1, 2 and 3.
        assertEquals("Mar. 11th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03112021")));
        assertEquals("Mar. 12th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03122021")));
        assertEquals("Mar. 13th, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03132021")));
        // Days 22 and 23 take nd and rd from their last digit.
        assertEquals("Mar. 22nd, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03222021")));
        assertEquals("Mar. 23rd, 2021", viewModel.formatOrdinalDate(viewModel.parseDate("03232021")));
        // An unparseable input formats to an empty string rather than throwing.
        assertEquals("", viewModel.formatOrdinalDate(viewModel.parseDate("not a date")));
    }

    /**
     * A lapsed (E, version 2) member whose rewards profile has no subscription end date opens Triangle Select from
     * the home's link: the national screen shows their member-since date, with the summary list hidden.
     */
    @Test
    public void aProfileWithoutAnEndDateStillShowsTheNationalScreen() throws Exception {
        // This is the shared gateway's live state, edited in place; every change below is undone
        // in finally.
        JsonObject state = ReplacementServer.shared().state;
        JsonObject card = null;
        // Finds the card for this profile by its id, skipping entries that have no id field.
        for (JsonElement c : state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            JsonElement id = c.getAsJsonObject().get("lmsProfileId");
            if (id != null && "LMS-1004".equals(id.getAsString())) {
                card = c.getAsJsonObject();
            }
        }
        JsonObject profile = state.getAsJsonObject("rewards").getAsJsonObject("rewardsProfiles").getAsJsonObject("LMS-1004");
        // The original end date is saved so finally can write it back.
        String endDate = profile.get("tsSubscriptionEndDate").getAsString();
        // The frame delay is saved before it is changed, for the same restore.
        Duration frameDelay = ShadowChoreographer.getFrameDelay();
        // Edits are made under the state's lock, since the server reads the same tree.
        synchronized (state) {
            card.addProperty("tsSubscriptionStatus", "E");
            card.addProperty("tsSubscriptionVersion", "2");
            // The end-date field stays present with empty text, and the restore writes the saved
            // value back into it.
            profile.addProperty("tsSubscriptionEndDate", "");
        }
        // Everything from here runs inside try, so state and choreographer are restored even if
        // sign-in or an assert fails.
        try {
            Robolectric.setupContentProvider(PicassoProvider.class);
            TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                    new Intent().putExtra("deeplink", "https://www.example.ca/triangle-select"));
            // A fixed delay with the choreographer paused lets frames come only as the clock
            // moves, so the home's animation cannot keep the looper busy forever.
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            ShadowChoreographer.setPaused(true);
            TalraTroFragment select = (TalraTroFragment)
                    MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TalraTroFragment.class);
            // Here the select section shows the national fragment rather than the welcome one,
            // with the card now carrying a subscription status and version.
            AppTestSupport.idleUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) instanceof NationalFragment);
            View view = select.getChildFragmentManager().findFragmentById(R.id.container).requireView();
            TextView memberSince = view.findViewById(R.id.label);
            // Polls up to 400 times, each pass moving the looper clock 50 ms and sleeping 10 ms of
            // real time so work on other threads can post back; that is at most 400 × 50 = 20,000
            // ms of clock time.
            for (int i = 0; i < 400 && memberSince.getText().length() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }

            assertEquals("Mar. 15th, 2021", memberSince.getText().toString());
            // The summary's inner list is hidden for this profile.
            assertEquals(View.GONE, view.findViewById(R.id.summary).findViewById(R.id.list).getVisibility());
        } finally {
            // Unpauses the choreographer and restores its saved delay before the data is put back.
            ShadowChoreographer.setPaused(false);
            ShadowChoreographer.setFrameDelay(frameDelay);
            synchronized (state) {
                card.remove("tsSubscriptionStatus");
                card.remove("tsSubscriptionVersion");
                // Status and version are removed outright, while the end date gets its saved value
                // back.
                profile.addProperty("tsSubscriptionEndDate", endDate);
            }
        }
    }
}
