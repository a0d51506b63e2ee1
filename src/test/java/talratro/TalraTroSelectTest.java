/*
 * Writes a loyalty card's Select status and version into the replacement server's shared JSON
 * state, starts a host built from the app's injector map, waits until the account and its loyalty
 * card have loaded, and shows a TalraTroFragment to see which child lands in its container. card()
 * and subscription() return LMS-1004's live entries in that state, so edits change what the server
 * holds. Every write here holds the state object's lock, and restore() undoes the writes after
 * each test so that no test depends on which one ran before it.
 */
package talratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ResultCallback;
import app.talratro.ui.NationalFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

import talratro.benefits.BenefitsFragment2;

/** The Triangle Select host, injected through the app's injector map, shows the screen for the member's card status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TalraTroSelectTest {

    /** Card LMS-1004 in the replacement server's loyalty cards. */
    static JsonObject card() throws Exception {
        for (JsonElement c : ReplacementServer.shared().state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(c.getAsJsonObject().get("lmsProfileId").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        // A missing card fails the test here, so callers never get null to call addProperty or
        // remove on.
        throw new AssertionError("no card LMS-1004");
    }

    /** Member LMS-1004's Select subscription in the replacement server's rewards. */
    static JsonObject subscription() throws Exception {
        return ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonObject("subscriptions").getAsJsonObject("LMS-1004");
    }

    @After
    public void restore() throws Exception {
        // Runs after every test, failed ones too, and removing an absent member does nothing.
        // autoRenewal goes back to true because the auto-renewing test never sets it and would
        // otherwise get the false left by the ended-membership test.
        synchronized (ReplacementServer.shared().state) {
            card().remove("tsSubscriptionStatus");
            card().remove("tsSubscriptionVersion");
            subscription().addProperty("autoRenewal", true);
        }
    }

    /** The Select host, opened for a member whose card has the status and version, once it shows its screen. */
    @SuppressWarnings("unchecked")
    static TalraTroFragment select(String status, String version) throws Exception {
        // The card is edited before the host starts, so the account fetched below already carries
        // this status and version.
        synchronized (ReplacementServer.shared().state) {
            card().addProperty("tsSubscriptionStatus", status);
            card().addProperty("tsSubscriptionVersion", version);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        // The callback is a raw-typed EMPTY one and its answer is ignored; polling the
        // repository's account state shows when the fetch has finished.
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        // Both checks are needed: the value is null until the first account arrives, and that
        // account may still lack its loyalty card.
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);

        TalraTroFragment select = AppTestSupport.show(host, new TalraTroFragment());
        AppTestSupport.idleUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) != null);
        return select;
    }

    @Test
    public void anExpiredMembershipShowsTheNationalScreen() throws Exception {
        TalraTroFragment select = select("E", "2");

        assertTrue(select.getChildFragmentManager().findFragmentById(R.id.container) instanceof NationalFragment);
        assertEquals(View.VISIBLE, select.binding.getContainer().getVisibility());
        assertEquals(View.GONE, select.binding.getLoaderView().getVisibility());
    }

    /**
     * Status T opens the benefits screen, which asks for the rewards profile and the subscription at once; the
     * renewal message needs both, whichever answers first.
     */
    static View benefits() throws Exception {
        BenefitsFragment2 benefits = (BenefitsFragment2) select("T", "2").getChildFragmentManager().findFragmentById(R.id.container);
        // The two answers can arrive in either order, so the wait covers both before any text is
        // read.
        AppTestSupport.idleUntil(() -> benefits.nationalData != null
                && benefits.getViewModel().getSubscriptionLiveData().getValue() != null);
        return benefits.requireView();
    }

    @Test
    public void anAutoRenewingMembershipShowsItsExpiryReminder() throws Exception {
        View benefits = benefits();

        assertEquals("Membership auto renewal on", ((TextView) benefits.findViewById(R.id.benefits_rows_subtitle)).getText().toString());
        assertEquals("Membership expires Mar. 14th, 2026", ((TextView) benefits.findViewById(R.id.benefits_rows_badge)).getText().toString());
    }

    /** Without auto renewal the ended membership's message bolds its "Update payment method" link. */
    @Test
    public void anEndedMembershipWithoutAutoRenewalLinksToUpdatePayment() throws Exception {
        // Written before benefits() so the subscription the screen fetches already carries false.
        synchronized (ReplacementServer.shared().state) {
            subscription().addProperty("autoRenewal", false);
        }
        TextView badge = benefits().findViewById(R.id.benefits_rows_badge);

        assertEquals("Your membership has ended. Update payment method", badge.getText().toString());
        // The first 27 characters, "Your membership has ended. ", come before the link, and
        // "Update payment method" is 21 long, so 27 to 48 spans the link exactly; getSpans also
        // counts spans that only overlap it.
        assertEquals(1, ((Spanned) badge.getText()).getSpans(27, 48, StyleSpan.class).length);
    }
}
