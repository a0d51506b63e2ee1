/*
 * Shared helpers that drive the app from bank sign-in to a card's manage screen, which the other
 * manage-card tests reuse. manage signs a seeded cardholder in with a mastercard deep link,
 * replaces the account's offers on the fake gateway (adding one CLI offer when asked), lets the
 * caller change the account, then taps the statement row's settings button and waits for the
 * "Request credit limit increase" row. The increase tests go from the form to the review to the
 * success screen and check creditLimitAmt on the gateway, and a card without an offer lands on
 * CreditLimitFailureFragment.
 */
package ca.renlerix.retail.bank.card.transactions.manage_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import androidx.fragment.app.Fragment;
import app.navigation.logging.LoggingNavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment;
import ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment;
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The card's manage screen, from the app's start (bank sign-in, the mastercard link, the statement row's settings
 * button): it lists the card's actions, and asking for a credit limit increase opens the increase steps once the
 * gateway finds the card eligible, whose requested limit the gateway sets and the last step shows, or the credit card
 * hub's failure screen when it does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageCardCreditLimitTest {

    @Test
    public void anEligibleCardsIncreaseIsRequestedAndShown() throws Exception {
        LoggingNavHostFragment navHost = manage("mo.eligible", "TR-6311", true);
        row(navHost, "Request credit limit increase").performClick();
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof CreditLimitIncreaseFragment && screen(navHost).getView() != null);
        CreditLimitIncreaseFragment form = (CreditLimitIncreaseFragment) screen(navHost);
        // The test waits until the employment field shows "Engineer" before reading the amount,
        // using it as the sign that the form's data has loaded.
        AppTestSupport.idleUntil(() -> "Engineer".equals(form.employmentStatusBinding.autoCompleteField.getText().toString()));
        // The pre-filled amount is expected in English currency format, with a thousands comma and
        // no cents.
        assertEquals("$6,200", form.binding.inputField.getText().toString());

        form.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof CreditLimitReviewFragment && screen(navHost).isResumed());
        CreditLimitReviewFragment review = (CreditLimitReviewFragment) screen(navHost);
        // The amount is typed plainly, with no symbol or separator. The test expects "$6,500" on
        // the success screen and "6500.00" on the gateway.
        review.binding.inputField.setText("6500");
        review.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof CreditLimitSuccessFragment && screen(navHost).isResumed());
        assertEquals("$6,500", ((CreditLimitSuccessFragment) screen(navHost)).binding.sectionTwo.messageText.getText().toString());
        // The stored limit is read under the state's lock, like every other read of the gateway.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            assertEquals("6500.00", CardholderTestSupport.account(server, "TR-6311").getAsJsonObject("statement").get("creditLimitAmt").getAsString());
        }
    }

    @Test
    public void aFrenchDeviceReviewsTheOfferedLimitAndRequestsIt() throws Exception {
        LoggingNavHostFragment navHost = manage("mo.eligible", "TR-6311", true);
        row(navHost, "Request credit limit increase").performClick();
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof CreditLimitIncreaseFragment && screen(navHost).getView() != null);
        CreditLimitIncreaseFragment form = (CreditLimitIncreaseFragment) screen(navHost);
        AppTestSupport.idleUntil(() -> "Engineer".equals(form.employmentStatusBinding.autoCompleteField.getText().toString()));
        // Locale.setDefault applies to the whole JVM, so the English default is saved here and
        // restored in finally for later tests.
        Locale english = Locale.getDefault();
        try {
            form.binding.submitButton.performClick();
            // The device is set to French: the review screen shows the amount with French separators.
            Locale.setDefault(Locale.CANADA_FRENCH);
            AppTestSupport.idleUntil(() -> screen(navHost) instanceof CreditLimitReviewFragment && screen(navHost).isResumed());
            CreditLimitReviewFragment review = (CreditLimitReviewFragment) screen(navHost);
            String shown = review.binding.inputField.getText().toString();
            // Canadian French puts the dollar sign after the amount, so the text must end with
            // "$".
            assertTrue(shown, shown.endsWith("$"));
            review.binding.actionButton.performClick();
            AppTestSupport.idleUntil(() -> screen(navHost) instanceof CreditLimitSuccessFragment && screen(navHost).isResumed());
            ReplacementServer server = GatewayTestSupport.start();
            synchronized (server.state) {
                // Removing every non-digit, including any kind of space, recovers the plain
                // number, so a shown "6 200 $" becomes "6200" and the gateway must hold "6200.00".
                // The check depends on the text having no cents.
                assertEquals(shown.replaceAll("[^0-9]", "") + ".00",
                        CardholderTestSupport.account(server, "TR-6311").getAsJsonObject("statement").get("creditLimitAmt").getAsString());
            }
        } finally {
            Locale.setDefault(english);
        }
    }

    @Test
    public void aCardWithoutAnOfferEndsOnTheFailureScreen() throws Exception {
        // With offer false, the account's offers array stays empty.
        LoggingNavHostFragment navHost = manage("mo.refused", "TR-6312", false);
        row(navHost, "Request credit limit increase").performClick();
        // With no CLI offer, tapping the row leads to the failure screen instead of the form.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof CreditLimitFailureFragment);
        assertTrue(screen(navHost) instanceof CreditLimitFailureFragment);
    }

    /** The MasterCard screen of a seeded primary cardholder (with or without an open CLI offer), then its manage link. */
    public static LoggingNavHostFragment manage(String user, String ref, boolean offer) throws Exception {
        // Passes a seed that does nothing, leaving the account as seeded apart from its offers.
        return manage(user, ref, offer, account -> { });
    }

    /**
     * As above, the seeded account first changed by the test: the member signs in to the bank with the mastercard link,
     * and the statement row's settings button opens the manage screen.
     */
    public static LoggingNavHostFragment manage(String user, String ref, boolean offer, java.util.function.Consumer<JsonObject> seed) throws Exception {
        // Signs the member in with a deep link to the mastercard page, passing "OMX" as it stands.
        TriangleMainActivity main = BankMemberLinksTest.signedIn(user, ref, "OMX", new Intent().putExtra("deeplink", "https://www.example.ca/mastercard"));
        ReplacementServer server = GatewayTestSupport.start();
        // Changes to the account are made under the same lock the tests take when they read the
        // gateway's state.
        synchronized (server.state) {
            JsonObject account = CardholderTestSupport.account(server, ref);
            // The offers are replaced with a new empty array, so whatever the seed held, only the
            // test's CLI offer (if any) remains.
            account.add("offers", new JsonArray());
            if (offer) {
                JsonObject cli = new JsonObject();
                cli.addProperty("offerType", "CLI");
                // One CLI offer with creditLimitOffer 1500 is the only offer an eligible card
                // gets.
                cli.addProperty("creditLimitOffer", 1500);
                account.getAsJsonArray("offers").add(cli);
            }
            // The seed runs last and inside the lock, so it can override anything set above,
            // offers included.
            seed.accept(account);
        }
        LoggingNavHostFragment navHost = (LoggingNavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The test waits for a bound statement row, because the card screen fills its list after
        // it appears.
        AppTestSupport.idleUntil(() -> statementRow(navHost) != null);
        statementRow(navHost).binding.primaryActions.settingsButton.performClick();
        // The test waits until the manage screen shows the increase row, which all callers rely on
        // being there.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof RenteDorFragment
                && row(navHost, "Request credit limit increase") != null);
        // If the row is still missing, the failure message names the screen and lists every text
        // in its view.
        assertTrue(screen(navHost) + " " + (screen(navHost).getView() == null ? "" : texts(screen(navHost).getView())),
                row(navHost, "Request credit limit increase") != null);
        return navHost;
    }

    /** The card screen's statement row, once it is bound. */
    private static VhMasterCardStatement statementRow(LoggingNavHostFragment navHost) {
        // Returns null until the card screen is primary and has a view, so callers can poll it.
        if (!(screen(navHost) instanceof MasterCardFragment) || screen(navHost).getView() == null) return null;
        // Only the holder at adapter position 0 is checked, which is where the test expects the
        // statement.
        RecyclerView.ViewHolder holder = ((MasterCardFragment) screen(navHost)).binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The holder counts only once its transientReference is set, meaning it has been bound.
        return holder instanceof VhMasterCardStatement && ((VhMasterCardStatement) holder).transientReference != null
                ? (VhMasterCardStatement) holder : null;
    }

    /** The row of the shown screen's list whose title is the text. */
    public static View row(LoggingNavHostFragment navHost, String text) {
        // A screen without a view also gives null, because find returns null for a null view.
        TextView title = find(screen(navHost).getView(), text);
        return title == null ? null : (View) title.getParent();
    }

    /**
     * Joins every TextView's text depth-first, each followed by "|", so a title "A" over a body
     * "B" gives "A|B|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static TextView find(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same lookup as the primary navigation fragment of the host's child manager, giving the
     * screen currently shown.
     */
    public static Fragment screen(LoggingNavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
