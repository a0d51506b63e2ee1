/*
 * Shows BenefitsFragment2 with an injector from BenefitsFragment2InjectorFactory instead of the
 * app's injector map, after editing LMS-1004's rewards profile in the replacement server's state.
 * profiles() takes a deep copy of that profile the first time a test calls it, and restore() puts
 * the copy back, so an edited end date or a null profile doesn't reach later tests. JUnit makes a
 * new instance for each test, so each one starts with no copy. shownToTheMember() starts the host,
 * fetches the account, waits for its loyalty card and shows the fragment. Two tests repeat those
 * steps inline, and the manage-account test skips the fetch.
 */
package talratro.benefits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ResultCallback;

import ca.renlerix.app.BenefitsFragment2InjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import replacementserver.ReplacementServer;

/** The benefits screen, injected by its own injector, shows the member's rewards profile from the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsFragment2Test {

    /**
     * Null until profiles() first runs in this test; after that, the profile as it was before any
     * edit.
     */
    private JsonElement seeded;

    /** The replacement server's rewards profiles; the seeded LMS-1004 is kept to be put back. */
    private JsonObject profiles() throws Exception {
        JsonObject profiles = ReplacementServer.shared().state("rewards").getAsJsonObject("rewardsProfiles");
        // Copies only once, because restore() calls profiles() again and a second copy would
        // capture the edited profile. The copy must be deep because the edits change the stored
        // object in place.
        if (seeded == null) {
            seeded = profiles.get("LMS-1004").deepCopy();
        }
        return profiles;
    }

    @After
    public void restore() throws Exception {
        // A test that never called profiles() made no edit to the profile, so nothing is put back.
        if (seeded != null) {
            synchronized (ReplacementServer.shared().state) {
                // Replaces whatever LMS-1004 holds now, including the JsonNull one test puts
                // there.
                profiles().add("LMS-1004", seeded);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private View shownToTheMember() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new BenefitsFragment2InjectorFactory(component).create(instance).inject(instance));
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue().getLoyaltyCard() != null);
        return AppTestSupport.show(host, new BenefitsFragment2()).requireView();
    }

    /** An auto-renewing active membership that ends in 20 days shows the expiry reminder. */
    @Test
    public void aMembershipEndingWithinThirtyDaysShowsTheReminder() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            // The end date is written as month, day and four-digit year with no separators. It is
            // counted from today, so the 20-day gap holds whenever the test runs.
            profiles().getAsJsonObject("LMS-1004").addProperty("tsSubscriptionEndDate",
                    LocalDate.now().plusDays(20).format(DateTimeFormatter.ofPattern("MMddyyyy")));
        }
        View view = shownToTheMember();
        TextView reminder = view.findViewById(R.id.benefits_rows_badge);
        // The badge starts empty, so text in it means the profile has arrived.
        AppTestSupport.idleUntil(() -> reminder.getText().length() > 0);

        assertEquals(View.VISIBLE, view.findViewById(R.id.benefits_rows_left_container).getVisibility());
    }

    /** A rewards profile answered with an empty body shows the error view instead of crashing the screen. */
    @Test
    public void anEmptyRewardsProfileShowsTheErrorView() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            // Replaces the whole profile, not one field, so only the copy restore() puts back
            // brings it back.
            profiles().add("LMS-1004", JsonNull.INSTANCE);
        }
        View view = shownToTheMember();
        AppTestSupport.idleUntil(() -> view.findViewById(R.id.benefits_info_view).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, view.findViewById(R.id.benefits_scroll_view).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMemberWithoutEarnedBenefitsSeesTheirPeriodAndTheEmptyState() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new BenefitsFragment2InjectorFactory(component).create(instance).inject(instance));
        // Card LMS-1004: a member since 2021 whose current period (2025-2026) has no benefits earned yet.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue().getLoyaltyCard() != null);

        View view = AppTestSupport.show(host, new BenefitsFragment2()).requireView();
        TextView endDate = view.findViewById(R.id.benefits_rows_title);
        AppTestSupport.idleUntil(() -> endDate.getText().length() > 0);

        // These dates and the amount come from the profile the server holds for LMS-1004; this
        // test edits nothing.
        assertEquals("Mar. 14th, 2026", endDate.getText().toString());
        assertEquals("Mar. 15th, 2025", ((TextView) view.findViewById(R.id.benefits_summary_first)).getText().toString());
        assertEquals("$1,234.50", ((TextView) view.findViewById(R.id.benefits_pending_text)).getText().toString());
        // Member since differs from the period start, so the split rows are used; with nothing earned they stay hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.benefits_empty_state).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.benefits_sub_row_a).getVisibility());
    }

    /** The manage-account action opens the account settings page in the device's language (English here). */
    @Test
    public void manageAccountOpensTheAccountSettingsPage() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new BenefitsFragment2InjectorFactory(component).create(instance).inject(instance));
        // No account is fetched before the fragment is shown; the test clicks at once.
        View view = AppTestSupport.show(host, new BenefitsFragment2()).requireView();

        view.findViewById(R.id.benefits_rows_action).performClick();

        // Robolectric records started activities; with none, this gives null and the next line
        // throws.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://rewards.example/en/account/settings.html", started.getDataString());
    }
}
