/*
 * Drives the card-selection screen under Robolectric against a replacement gateway server. Each
 * test seeds a cardholder in the server's JSON state, signs in to get a host, then starts the
 * app's navigation graph on the card-selection destination with the card's reference and masked
 * number as arguments. The screen is taken as the nav host's primary fragment, and its view
 * model's payment info is polled until the gateway's answer arrives. After that the tests read
 * texts, click tagged Compose nodes and check dialogs through ShadowDialog. The first test instead
 * goes through the full path from app start and keeps the activity in a field so the teardown can
 * clear its windows.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragmentTest;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * Make a payment → Interac e-Transfer → the card selection: it shows the cardholder's card and the balances the
 * gateway gives for it; leaving through the cancel dialog returns to the card's screen. The card button chooses
 * another card, a past-due card shows the restricted banner and the fourth Interac step, and an ended session the
 * card-limit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PaymentCardSelectionFragmentTest {

    /**
     * Set only by the first test, which drives a whole activity; the other tests leave it null, so
     * the teardown does nothing for them.
     */
    private TriangleMainActivity main;

    /**
     * After each test, empties every window of the kept activity that is a ViewGroup; with no
     * activity kept it skips the work.
     */
    @After
    public void closeScreens() {
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    /** From the app's start (bank sign-in, the mastercard link, the statement row's payment button, Interac). */
    @Test
    public void interacShowsTheCardholdersCardAndCancelReturnsToTheCardScreen() throws Exception {
        // Reaches the card selection through the full app path; the lambda sets the seeded
        // statement's current balance to 812.34, which the screen must then show.
        main = MakePaymentFragmentTest.cardSelection("cara.cardsel", "TR-7422",
                account -> account.getAsJsonObject("statement").addProperty("currentBalanceAmt", "812.34"));
        Fragment selection = MakePaymentFragmentTest.shown(main);
        // Joins the texts of the screen's view tree into one string, also passed as the assertion
        // message so a failure shows what was on screen.
        String shown = AppTestSupport.texts(selection.requireView());
        // The card copied from jane.doe's ends in 4321
        assertTrue(shown, shown.contains("(4321)"));
        assertTrue(shown, shown.contains("812.34"));

        // Back from the selection raises a confirm dialog whose positive button leaves; frames()
        // lets the dialog appear before it is read.
        main.onBackPressed();
        AppTestSupport.frames();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Navigation back is asynchronous, so the test polls until the shown fragment is the card
        // screen, then asserts again so a timeout still fails with the fragment's name.
        AppTestSupport.idleUntil(() -> MakePaymentFragmentTest.shown(main) instanceof MasterCardFragment);
        assertTrue(String.valueOf(MakePaymentFragmentTest.shown(main)), MakePaymentFragmentTest.shown(main) instanceof MasterCardFragment);
    }

    /** A cardholder with two cards: the card button's choice lists both, and the other one chosen loads its balances. */
    @Test
    public void choosingTheOtherCardLoadsItsBalances() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Holds the server state's lock while editing the seeded JSON, so code locking the same
        // object never sees the profile half-built.
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "cara.twocards", "TR-7423");
            // Second card of the same user, with its own balance of 555.55 that must appear only
            // after switching to it.
            GatewayTestSupport.seedCardholder(server, "cara.twocards", "TR-7424").getAsJsonObject("statement").addProperty("currentBalanceAmt", "555.55");
            // The profile's card list is rewritten to hold both cards: entry 0 is relabelled to
            // end in 7424, and a deep copy of it, pointed at TR-7423 and masked to 7423, is
            // appended; without deepCopy both edits would land on one shared object.
            JsonArray cards = server.state("bank").getAsJsonObject("users").getAsJsonObject("cara.twocards")
                    .getAsJsonObject("profile").getAsJsonArray("registeredCards");
            cards.get(0).getAsJsonObject().addProperty("maskedCardNbr", "************7424");
            JsonObject first = cards.get(0).getAsJsonObject().deepCopy();
            first.addProperty("transientReference", "TR-7423");
            first.addProperty("maskedCardNbr", "************7423");
            cards.add(first);
        }
        // Opens on TR-7423 and waits for its payment info, so the card button acts on a loaded
        // screen.
        PaymentCardSelectionFragment selection = selection(bankHost("cara.twocards"), "TR-7423");
        AppTestSupport.idleUntil(() -> selection.getViewModel().getPaymentInfo().getValue() != null);

        AppTestSupport.click(selection.requireView(), AppTestSupport.tagged("bellaRix:interacScreen:cardSelectButton"));
        // The card choice is in its own window, found by the column's tag.
        View choice = AppTestSupport.window(AppTestSupport.tagged("bellaRix:interacScreen:accountSelectionColumn"));
        // Picks the node whose Text semantics contains 7424; a node with no text yields null,
        // which String.valueOf turns into "null", so it never matches.
        AppTestSupport.click(choice, n -> String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains("7424"));
        // The switch is done when the view model's payment info carries TR-7424; frames() then
        // lets the new balance be drawn before the text check.
        AppTestSupport.idleUntil(() -> "TR-7424".equals(selection.getViewModel().getPaymentInfo().getValue().transientReference));
        AppTestSupport.frames();
        assertTrue(AppTestSupport.texts(selection.requireView()).contains("555.55"));
    }

    /**
     * A past-due card (PD1): the restricted banner tells so, with the past due; the amount's info sheet lists the fourth
     * Interac step (complete the transfer) too, and its Got it closes it.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aPastDueCardShowsTheRestrictedBannerAndTheFourthInteracStep() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // Puts the statement in state PD1 with 45.50 past due, the amount the banner must
            // show.
            JsonObject statement = GatewayTestSupport.seedCardholder(server, "cara.pastdue", "TR-7425").getAsJsonObject("statement");
            statement.addProperty("state", "PD1");
            statement.addProperty("pastDueAmt", "45.50");
        }
        PaymentCardSelectionFragment selection = selection(bankHost("cara.pastdue"), "TR-7425");
        // The banner is looked up across windows by tag; its texts must hold both the restricted
        // title string and 45.50.
        View banner = AppTestSupport.window(AppTestSupport.tagged("bellaRix:interacScreen:restrictedTitle"));
        String shown = AppTestSupport.texts(banner);
        assertTrue(shown, shown.contains(selection.getString(R.string.interac_restricted_title)) && shown.contains("45.50"));

        // The info sheet opens outside the fragment's view, so its texts are read from all of the
        // host activity's windows; the host is taken before the click.
        Activity host = selection.requireActivity();
        String fourth = selection.getString(R.string.bank_card_dialog_interac_complete_transfer);
        AppTestSupport.click(selection.requireView(), AppTestSupport.tagged("bellaRix:interacScreen:amountInfoImage"));
        // framesUntil advances frames until the fourth step's text appears; the assert after it
        // fails if it never did.
        AppTestSupport.framesUntil(() -> AppTestSupport.windowTexts(host).contains(fourth));
        assertTrue(AppTestSupport.windowTexts(host).contains(fourth));
        // Got it is found by its text in the host's windows, and closing is confirmed by the
        // fourth step's text disappearing.
        AppTestSupport.clickWindows(host, selection.getString(R.string.binpro_credit_interac_got_it_text));
        AppTestSupport.framesUntil(() -> !AppTestSupport.windowTexts(host).contains(fourth));
        assertFalse(AppTestSupport.windowTexts(host).contains(fourth));
    }

    /** The session ended before the card selection opens: the gateway's refusal shows the card-limit dialog, which OK closes. */
    @Test
    public void anEndedSessionShowsTheCardLimitDialog() throws Exception {
        // Order matters: the cardholder is seeded and signed in first, then the session is ended,
        // and only then is the selection opened, so its first gateway request meets the ended
        // session.
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "cara.ended", "TR-7426");
        AppTestSupport.Host host = bankHost("cara.ended");
        GatewayTestSupport.endSession();
        selection(host, "TR-7426");
        // Waits for any AlertDialog; its message is then compared with the card-limit string
        // exactly.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.interac_payment_card_limit_error_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dismissal the click posts runs before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * The cast of the created injector map to AndroidInjector<Object> is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static AppTestSupport.Host bankHost(String user) throws Exception {
        // Signs the user in on the gateway and builds a host activity whose screens are injected
        // through the app's injector map.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // Called after sign-in and before any Compose screen is started.
        AppTestSupport.resumeComposeUiDispatcher();
        return host;
    }

    /** The card selection for the card, started on the app's graph. */
    private static PaymentCardSelectionFragment selection(AppTestSupport.Host host, String ref) {
        // Arguments the destination reads: the card's reference and a BankCardInfo whose masked
        // number is twelve stars plus the reference after its first three characters, so TR-7422
        // gives ************7422.
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************" + ref.substring(3), "OMX", ref, "true", "MASTERCARD", null));
        // Starts the app's graph with the card selection as start destination; idling lets the
        // fragment be created and attached before it is returned.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.paymentCardSelectionFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        // The graph's current screen is the nav host's primary navigation fragment.
        return (PaymentCardSelectionFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
