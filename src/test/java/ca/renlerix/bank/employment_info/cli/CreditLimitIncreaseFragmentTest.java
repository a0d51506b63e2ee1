/*
 * Opens the credit limit increase form through the nav graph action, with arguments built by
 * CardholderInfoDirections from a card record. One host injects each screen of the flow according
 * to its type. Each test seeds an employed cardholder, waits until the form shows the saved job
 * "Engineer", clicks submit, and waits for the outcome. That outcome is either a resumed failure
 * screen or a changed employer on the second card. Multi-object seeding is done under the server's
 * state lock, and the employer helper reads under it as well.
 */
package ca.renlerix.bank.employment_info.cli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.navigation.CardholderInfoDirections;

import ca.renlerix.app.CreditLimitFailureFragmentFactory;
import ca.renlerix.app.CreditLimitIncreaseFragmentFactory;
import ca.renlerix.app.CreditLimitReviewInjectorFactory;
import ca.renlerix.app.CreditLimitSuccessInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment;
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment;
import ca.renlerix.retail.bank.card.transactions.manage_card.CreditLimitFailureFragment;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Credit limit increase (nav_graph a_account_overview_to_ctb_bank_card_holder_info, CardholderInfoDirections; the
 * request from the app's start is ManageCardCreditLimitTest's): a refused request ends on the failure screen, and the
 * employment step saves the details on each of the member's primary cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreditLimitIncreaseFragmentTest {

    /** Without an increase on offer the gateway answers a reason code (CL003): the request ends on the failure screen. */
    @Test
    public void aRefusedRequestShowsTheFailureScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "cli.refused", "TR-6202");
        // Replacing the offers with an empty array is what makes this account's request refused.
        account.add("offers", new JsonArray());
        JsonObject cardholder = account.getAsJsonObject("cardholder");
        cardholder.addProperty("employmentStatus", "FULL_TIME");
        cardholder.addProperty("jobCategory", "PROFESSION");
        // Seeding comes before the form opens, and the wait below shows the form reading the
        // seeded cardholder.
        NavHostFragment navHost = open("cli.refused", "TR-6202");
        CreditLimitIncreaseFragment form = (CreditLimitIncreaseFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> "Engineer".equals(form.employmentStatusBinding.autoCompleteField.getText().toString()));

        form.binding.submitButton.performClick();
        // Waits until the failure screen is both primary and resumed, so its view exists before it
        // is read.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CreditLimitFailureFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().isResumed());
        CreditLimitFailureFragment failure = (CreditLimitFailureFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The failure screen titles this refusal "System error".
        assertEquals("System error", ((android.widget.TextView) failure.requireView().findViewById(R.id.title_text_d59)).getText().toString());
    }

    /** A member with two primary cards: the request also saves the form's employment details on the other card. */
    @Test
    public void theEmploymentDetailsAlsoGoToTheOtherCard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject cardholder = GatewayTestSupport.seedCardholder(server, "cli.twocards", "TR-6203").getAsJsonObject("cardholder");
            cardholder.addProperty("employmentStatus", "FULL_TIME");
            cardholder.addProperty("jobCategory", "PROFESSION");
            JsonObject second = CardholderTestSupport.account(server, "TR-6203").deepCopy();
            second.getAsJsonObject("statement").addProperty("transientReference", "TR-6204");
            // The second card starts with employer "OLD CO", unlike the first card's "ACME LTD",
            // so a change on it can be seen.
            second.getAsJsonObject("cardholder").addProperty("employerName", "OLD CO");
            server.state("bank").getAsJsonObject("accounts").add("TR-6204", second);
            JsonObject profile = server.state("bank").getAsJsonObject("users").getAsJsonObject("cli.twocards").getAsJsonObject("profile");
            JsonObject card = profile.getAsJsonArray("registeredCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-6204");
            card.addProperty("isDefault", "false");
            profile.getAsJsonArray("registeredCards").add(card);
        }
        NavHostFragment navHost = open("cli.twocards", "TR-6203");
        CreditLimitIncreaseFragment form = (CreditLimitIncreaseFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> "Engineer".equals(form.employmentStatusBinding.autoCompleteField.getText().toString()));

        form.binding.submitButton.performClick();
        // The form never edits the employer, so "ACME LTD" reaching TR-6204 shows the details were
        // copied to the other card.
        AppTestSupport.idleUntil(() -> "ACME LTD".equals(employer(server, "TR-6204")));
        assertEquals("ACME LTD", employer(server, "TR-6204"));
    }

    private static String employer(ReplacementServer server, String reference) {
        synchronized (server.state) {
            return CardholderTestSupport.account(server, reference).getAsJsonObject("cardholder").get("employerName").getAsString();
        }
    }

    /** The signed-in user's credit limit increase, opened on the card (limit $5,000) by the app's route, its screens injected as the app's map does. */
    private static NavHostFragment open(String user, String ref) throws Exception {
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> screen -> {
            // Screens are matched by type, and any other screen falls through to the success
            // injector, so a new screen added to this flow needs its own branch.
            if (screen instanceof CreditLimitIncreaseFragment) {
                new CreditLimitIncreaseFragmentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof CreditLimitReviewFragment) {
                new CreditLimitReviewInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof CreditLimitFailureFragment) {
                new CreditLimitFailureFragmentFactory(c).create(screen).inject(screen);
            } else {
                new CreditLimitSuccessInjector(c).create(screen).inject(screen);
            }
        });
        // Only the reference, "OMX", "ACTIVE" and the limit "5000" are set. The remaining fields
        // are null, an empty list and false.
        BankPaymentInfo card = new BankPaymentInfo(null, ref, "OMX", "ACTIVE", null, null, null, null, null, null, null,
                "5000", null, null, null, null, null, null, null, null, null, null, Collections.emptyList(), false, null);
        // The directions object turns the reference and the card into the action's argument
        // bundle.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph,
                R.id.a_account_overview_to_ctb_bank_card_holder_info, new CardholderInfoDirections(ref, card).getArguments());
        // Idling lets the first screen be created before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }
}
