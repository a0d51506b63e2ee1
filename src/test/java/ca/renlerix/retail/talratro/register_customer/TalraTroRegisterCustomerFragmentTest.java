/*
 * Checks the loyalty Select screen for a signed-in member, with the fragment injected through the
 * app's whole injector map. Each test first fetches the member's profile from the shared
 * replacement server and waits for the loyalty card, and only then shows the fragment. The tests
 * cover the dates and totals under both tabs and where the voucher links lead. The French-member
 * test changes the server's shared JSON state under its lock and sets it back in a finally block.
 * This matters because the same server state serves every test in the JVM.
 */
package ca.renlerix.retail.talratro.register_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ResultCallback;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The Select screen of a registered member, injected through the app's injector map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TalraTroRegisterCustomerFragmentTest {

    /**
     * The cast of the component's injector map to AndroidInjector<Object> is unchecked, hence the
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private TalraTroRegisterCustomerFragment showForMember() throws Exception {
        // Starts the replacement server, gives the device internet, and builds a host activity
        // whose injector is the full map from the new component.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The member's profile (card LMS-1004), as the app fetches it after sign-in.
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        // The raw cast lets the untyped EMPTY callback fit fetchAccount's parameter; the result is
        // read from the account state, not from the callback.
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        // The screen reads the card from the account state, so it must be there before the
        // fragment is shown. Otherwise the screen would render with no member.
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue().getLoyaltyCard() != null);
        return AppTestSupport.show(host, new TalraTroRegisterCustomerFragment());
    }

    @Test
    public void theShippingTabShowsTheSubscriptionYearAndTheEarnedTabItsExpiry() throws Exception {
        // requireView throws if the fragment has no view yet; show has already idled the main
        // looper, so it does.
        View view = showForMember().requireView();
        TextView firstDate = view.findViewById(R.id.firstDate);
        TextView secondDate = view.findViewById(R.id.secondDate);
        // The dates arrive from the server after the view is shown; the second one is filled last,
        // so an empty second date means it is still loading.
        AppTestSupport.idleUntil(() -> secondDate.getText().length() > 0);

        // Under the default tab the two dates span the subscription year: it starts Mar. 15th,
        // 2025 and ends one day short of a year later.
        assertEquals("Mar. 15th, 2025", firstDate.getText().toString());
        assertEquals("Mar. 14th, 2026", secondDate.getText().toString());
        assertEquals("$0.00", ((TextView) view.findViewById(R.id.totalText)).getText().toString());
        // No benefit earned: the empty view replaces the hint.
        assertEquals(View.VISIBLE, view.findViewById(R.id.emptyBenefitView).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.hintText).getVisibility());

        TabLayout tabs = view.findViewById(R.id.tabs);
        // Tab index 1 is the earned tab; selecting it rewrites the same date views in place, so no
        // new lookup is needed.
        tabs.selectTab(tabs.getTabAt(1));
        // Earned rewards expire six months after the subscription ends.
        assertEquals("Sep. 14th, 2026", firstDate.getText().toString());
        // Under the earned tab the empty view hides again, although the total is still zero.
        assertEquals(View.GONE, view.findViewById(R.id.emptyBenefitView).getVisibility());
    }

    @Test
    public void anEnglishMembersCouponVoucherLinksToTheEnglishStorePage() throws Exception {
        TalraTroRegisterCustomerFragment fragment = showForMember();
        // The member's voucher (a coupon) from the server: the store link and the coupon link show.
        TextView storeLink = fragment.requireView().findViewById(R.id.storeLink);
        TextView couponText = fragment.requireView().findViewById(R.id.couponText);
        // The voucher loads separately from the dates; both the link's visibility and the coupon
        // text must be in before they can be clicked.
        AppTestSupport.idleUntil(() -> storeLink.getVisibility() == View.VISIBLE && couponText.getText().length() > 0);

        storeLink.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the span click
        // sees that click's intent and not this one.
        assertEquals("https://www.store-three.example/en_ca/",
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getDataString());
        ((Spanned) couponText.getText()).getSpans(0, couponText.length(), ClickableSpan.class)[0].onClick(couponText);
        assertEquals("https://www.store-three.example/en_ca/",
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFrenchMembersSecondaryGiftCardVoucherLinksToTheFrenchStorePage() throws Exception {
        // Both objects are live parts of the shared server's state, so edits to them change what
        // the server answers from here on.
        JsonObject member = ReplacementServer.shared().state("loyaltycards").getAsJsonObject("member");
        JsonObject product = ReplacementServer.shared().state("rewards").getAsJsonObject("vouchers")
                .getAsJsonObject("LMS-1004").getAsJsonObject("giftProduct");
        // Edits are made under the state's lock so that server threads answering requests never
        // see the member half changed.
        synchronized (ReplacementServer.shared().state) {
            member.addProperty("languages", "fr");
            // With the product code set to SECONDARY_GIFT_CARD and the language set to "fr", the
            // store link must point to the French page of the other store.
            product.addProperty("code", "SECONDARY_GIFT_CARD");
        }
        try {
            TalraTroRegisterCustomerFragment fragment = showForMember();
            TextView storeLink = fragment.requireView().findViewById(R.id.storeLink);
            AppTestSupport.idleUntil(() -> storeLink.getVisibility() == View.VISIBLE);

            storeLink.performClick();
            assertEquals("https://www.store-four.example/fr.html",
                    shadowOf(fragment.requireActivity()).getNextStartedActivity().getDataString());
        } finally {
            // Puts back the English member with a coupon, which the coupon test in this class
            // expects, even when an assertion above fails.
            synchronized (ReplacementServer.shared().state) {
                member.addProperty("languages", "en");
                product.addProperty("code", "COUPON");
            }
        }
    }
}
