/*
 * Robolectric tests that drive the card screen end to end against the in-process server that
 * GatewayTestSupport starts. Each test signs a member in through a deep link, seeds that member's
 * account in the server's shared JSON state while holding its lock, then clicks through real views
 * and checks both the screen and the stored state. until() advances the main looper and sleeps so
 * HTTP replies can land, and shown() finds the navigation screen in front and records the activity
 * for failure messages. Remote config flags are written straight into Firebase's active map and
 * removed after every test, and FileProvider's static root cache is cleared before every test.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment;
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;
import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment;
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.retail.bank.selnomex.PaymentConfirmationDialog;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import offers.OfferDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * The card screen's actions, from the app's start: a bank member signs in, the mastercard link opens the card screen
 * from the bank dashboard, and the statement row's buttons, banners and sections lead to each job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardScreenActionsTest {

    /**
     * Base of the deep links: helpers append "mastercard" or "notifyme" to choose the screen the
     * signed-in activity opens.
     */
    private static final String SITE = "https://www.example.ca/";

    @Before
    public void forgetFileRoots() throws Exception {
        // FileProvider keeps the first test's file roots in a static cache, while each test has its own files dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection is needed to empty it; otherwise a URI built
        // in a later test would map to the first test's files dir.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers Picasso's content provider with Robolectric before any screen is started, so
        // Picasso has a context when a screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void flagsOff() throws Exception {
        // Both flags are set by some tests only, the first by the activation test and the second
        // by manageRow; removing an absent key does nothing, so this runs safely after every test.
        live().remove("featureFlagCardActivationAuth_Android");
        live().remove("featureFlagManageInfo_Android");
    }

    @Test
    public void makeAPaymentPaysTheBalanceAndRefusesZero() throws Exception {
        // Enrolment has to be ENABLED and the payment reference set to the card's own reference
        // for the row's button to lead to a usable payment form.
        TriangleMainActivity activity = cardScreen("pam.pays", "TR-8801", account -> {
            account.getAsJsonObject("oneTimePayment").addProperty("enrolmentState", "ENABLED");
            account.getAsJsonObject("oneTimePayment").addProperty("transientReference", "TR-8801");
        });
        // promiseButton is the row's payment action; it navigates to SelnoMexFragment.
        row(activity).binding.primaryActions.promiseButton.performClick();
        // The screen appears before its payment data arrives, so the wait also demands
        // bankPaymentInfo before the form is touched.
        until(() -> shown(activity) instanceof SelnoMexFragment && ((SelnoMexFragment) shown(activity)).bankPaymentInfo != null);
        SelnoMexFragment pay = (SelnoMexFragment) shown(activity);

        // No amount: the pay button stays off
        pay.binding.formCard.inputField.setText("0");
        // Idling runs the posted work that reformats the entry, which turns "0" into "$0.00" as
        // asserted below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$0.00", pay.binding.formCard.inputField.getText().toString());
        assertFalse(pay.binding.actionButton.isEnabled());
        // The minimum, then the balance, which is paid: each option shows the amount it fills in
        pay.binding.formCard.rowBinding.valueText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$25.00", pay.binding.formCard.inputField.getText().toString());
        assertTrue(pay.binding.actionButton.isEnabled());
        assertEquals("$1,234.56", pay.binding.formCard.rowBinding.titleText.getText().toString());
        pay.binding.formCard.rowBinding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$1,234.56", pay.binding.formCard.inputField.getText().toString());
        // Paying opens a confirmation sheet, which is found by its tag in the payment screen's
        // parent fragment manager.
        pay.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager sheets = pay.getParentFragmentManager();
        ((PaymentConfirmationDialog) sheets.findFragmentByTag("PaymentConfirmationDialog")).binding.actionButton.performClick();
        // The success sheet only appears once the server has answered the confirmed payment.
        until(() -> sheets.findFragmentByTag("PaymentSuccessDialog") != null);
        // HTTP threads write the server state, so reads take the same lock; a delta of 0.0
        // requires the exact balance, 1234.56, taken from "$1,234.56".
        synchronized (server().state) {
            assertEquals(1234.56, account("TR-8801").getAsJsonObject("oneTimePayment").get("paymentAmt").getAsDouble(), 0.0);
        }
    }

    @Test
    public void thePaymentConfirmationSheetIsKeptOutOfScreenshots() throws Exception {
        TriangleMainActivity activity = cardScreen("sue.secure", "TR-8809", account ->
                account.getAsJsonObject("oneTimePayment").addProperty("enrolmentState", "ENABLED"));
        row(activity).binding.primaryActions.promiseButton.performClick();
        until(() -> shown(activity) instanceof SelnoMexFragment && ((SelnoMexFragment) shown(activity)).bankPaymentInfo != null);
        SelnoMexFragment pay = (SelnoMexFragment) shown(activity);
        // Choosing the minimum enables the pay button, which is needed to reach the confirmation
        // sheet.
        pay.binding.formCard.rowBinding.valueText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentConfirmationDialog confirm = (PaymentConfirmationDialog) pay.getParentFragmentManager().findFragmentByTag("PaymentConfirmationDialog");
        // Checked once resumed, so the window attributes are those of the sheet as shown.
        assertTrue(confirm.isResumed());
        // FLAG_SECURE is tested as a bit in the window flags; Android keeps such a window out of
        // screenshots and off non-secure displays.
        assertTrue((confirm.requireDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void aCardPickedAfterAClosedOneShowsItsOwnAlert() throws Exception {
        // The member's other cards: an active one and one over its limit, where the first is closed. The sign-in copies
        // jane.doe's cards, so they are hers until it has run.
        JsonArray janesCards;
        // The fixture's card list is edited under the server lock, since server threads read the
        // same objects.
        synchronized (server().state) {
            janesCards = server().state("bank").getAsJsonObject("users").getAsJsonObject("jane.doe")
                    .getAsJsonObject("profile").getAsJsonArray("registeredCards");
            // Two extra cards, each pairing a reference with the statement state its account will
            // carry.
            for (String[] other : new String[][] {{"TR-8828", "ACTIVE"}, {"TR-8829", "OVERLIMIT"}}) {
                // Copied from the list's first card, so only the reference, masked number and
                // default flag differ.
                JsonObject card = janesCards.get(0).getAsJsonObject().deepCopy();
                card.addProperty("transientReference", other[0]);
                // Twelve stars then the reference after its first three characters: "TR-8828"
                // gives "************8828", whose last four digits are what pick() matches in the
                // card list.
                card.addProperty("maskedCardNbr", "************" + other[0].substring(3));
                card.addProperty("isDefault", "false");
                janesCards.add(card);
                // Each new account is cloned from an existing fixture account, then given the
                // signed-in member as owner and its own statement reference and state.
                JsonObject account = account("TR-1001").deepCopy();
                account.addProperty("owner", "olga.limit");
                account.getAsJsonObject("statement").addProperty("transientReference", other[0]);
                account.getAsJsonObject("statement").addProperty("state", other[1]);
                server().state("bank").getAsJsonObject("accounts").add(other[0], account);
            }
        }
        TriangleMainActivity activity;
        // The finally block undoes the shared list edit whether or not sign-in succeeds, so later
        // sign-ins copy the list unchanged.
        try {
            activity = cardScreen("olga.limit", "TR-8827",
                    account -> account.getAsJsonObject("statement").addProperty("state", "DISABLED_CLOSED"));
        } finally {
            synchronized (server().state) {
                // Index 2 goes before index 1 so the first removal does not shift the second;
                // these indices match a list that held one card before the two were appended.
                janesCards.remove(2);
                janesCards.remove(1);
            }
        }
        // The closed card shows an alert but no action link.
        until(() -> row(activity).binding.balanceCard.alertLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(activity).binding.balanceCard.alertAction.getVisibility());

        // The active card, picked in the card list, shows no alert; the one over its limit then offers Pay now
        pick(activity, "TR-8828");
        assertEquals(View.GONE, row(activity).binding.balanceCard.alertLayout.getVisibility());
        pick(activity, "TR-8829");
        TextView payNow = row(activity).binding.balanceCard.alertAction;
        // Over the limit, the alert carries the over-limit message and a Pay now action.
        assertEquals(activity.getString(R.string.account_disabled_overlimit_label), row(activity).binding.balanceCard.alertMessage.getText().toString());
        assertEquals(View.VISIBLE, payNow.getVisibility());
        assertEquals(activity.getString(R.string.pay_now_label), payNow.getText().toString());
    }

    @Test
    public void viewStatementsOpensTheStatementsAndTheirPdf() throws Exception {
        TriangleMainActivity activity = cardScreen("sal.stmts", "TR-8802",
                account -> account.getAsJsonObject("commProfile").addProperty("eStatementEnrollmentState", "ENABLED"));
        // cardDetailsButton opens the statements screen; the wait also requires its items to have
        // loaded.
        row(activity).binding.primaryActions.cardDetailsButton.performClick();
        until(() -> shown(activity) instanceof ViewStatementFragment && !((ViewStatementFragment) shown(activity)).statementItems.isEmpty());
        ViewStatementFragment statements = (ViewStatementFragment) shown(activity);
        assertEquals("TR-8802", statements.getTransientReference());

        // The submit button downloads the selected statement into the app's external files dir
        // under "/Triangle".
        statements.getBinding().details.submitButton.performClick();
        File pdf = new File(activity.getExternalFilesDir("/Triangle"), "statement-2026-12-03.pdf");
        until(pdf::exists);
        Intent open;
        // Started-activity intents are drained in order until one has the PDF MIME type, so
        // intents started earlier are skipped.
        do {
            open = shadowOf(activity).getNextStartedActivity();
        } while (open != null && !"application/pdf".equals(open.getType()));
        assertEquals("application/pdf", open.getType());
        // ISO-8859-1 maps every byte to one character, so the PDF's binary parts decode without
        // error and its plain text can be searched.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Balance $980.10"));
    }

    @Test
    public void theActivationBannerActivatesTheCard() throws Exception {
        // Turns on the activation flag; flagsOff removes it again.
        live().put("featureFlagCardActivationAuth_Android", "true");
        // The card record the activation call reads and updates: CVC 314 and not yet activated.
        // The final assertion reads "activated" from this same object.
        JsonObject card = new JsonObject();
        card.addProperty("cvc", "314");
        card.addProperty("activated", false);
        server().state("bankcards").getAsJsonObject("cards").add("TR-8803", card);
        TriangleMainActivity activity = cardScreen("abe.activates", "TR-8803",
                account -> account.getAsJsonObject("statement").addProperty("state", "ACTIVATE"));
        VhMasterCardStatement row = row(activity);
        assertEquals(View.VISIBLE, row.binding.activation.activationLayout.getVisibility());

        row.binding.activation.activateButton.performClick();
        until(() -> shown(activity) instanceof BankCardActivationFragment && shown(activity).getView() != null);
        BankCardActivationFragment activation = (BankCardActivationFragment) shown(activity);
        // The CVC, then the new PIN, whose fields are read in the order they are filled: two, four, three, one
        activation.binding.numberField.editText.setText("314");
        activation.binding.inputTwo.setText("4");
        activation.binding.inputFour.setText("8");
        activation.binding.inputThree.setText("2");
        activation.binding.inputOne.setText("1");
        activation.binding.submitButton.performClick();
        until(() -> shown(activity) instanceof BankCardActivationSuccessFragment);
        synchronized (server().state) {
            assertTrue(card.get("activated").getAsBoolean());
        }
    }

    @Test
    public void settingsChangePinSetsTheNewPin() throws Exception {
        // The seeded PIN is the old PIN the form will be given.
        TriangleMainActivity activity = cardScreen("pia.pins", "TR-8804", account -> account.addProperty("pin", "4821"));
        ChangePinFragment pin = (ChangePinFragment) manageRow(activity, "Change PIN", ChangePinFragment.class);
        // The form is filled only after the screen holds a non-empty PIN certificate.
        until(() -> !pin.getPinCertificate().isEmpty());
        // Old, new and confirm, in the order the form asks for them
        pin.binding.contentSection.firstInput.setText("4821");
        pin.binding.contentSection.secondInput.setText("5937");
        pin.binding.contentSection.thirdInput.setText("5937");
        pin.binding.contentSection.submitButton.performClick();
        until(() -> shown(activity) instanceof ChangePinSuccessScreen);
        synchronized (server().state) {
            // The server stores the new PIN on the account, replacing the seeded one.
            assertEquals("5937", account("TR-8804").get("pin").getAsString());
        }
    }

    @Test
    public void settingsReportsTheCardLost() throws Exception {
        TriangleMainActivity activity = cardScreen("lou.lost", "TR-8805",
                account -> account.getAsJsonObject("cardholder").addProperty("lastCardRequestDate", "2025-05-01"));
        ReportCardLostStolenFragment lost = (ReportCardLostStolenFragment) manageRow(activity, "Report lost stolen card", ReportCardLostStolenFragment.class);
        // The footer names the card's digits only once the screen's data has loaded, so this wait
        // gates the form.
        until(() -> lost.binding.footer.label.getText().toString().contains("4321"));
        // Picks one option in each of the two radio groups before submitting.
        lost.binding.emptyState.optionGroupOne.check(R.id.radioLost);
        lost.binding.emptyState.optionGroupTwo.check(R.id.radioDot5);
        lost.binding.actionButton.performClick();
        // The lock is taken inside each check, not across the whole wait, so the server can write
        // between checks.
        until(() -> {
            synchronized (server().state) {
                return "LOST_STOLEN".equals(account("TR-8805").getAsJsonObject("statement").get("state").getAsString());
            }
        });
        synchronized (server().state) {
            // The chosen reason is stored as a short code on the account.
            assertEquals("LS", account("TR-8805").get("lostStolenReason").getAsString());
        }
    }

    @Test
    public void theCreditLimitOfferIsAccepted() throws Exception {
        // No seeding is needed: the offer dialog appears by itself once the card screen loads.
        TriangleMainActivity activity = cardScreen("cleo.offer", "TR-8806", account -> { });
        until(() -> ShadowDialog.getLatestDialog() instanceof OfferDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer text includes the offered amount, $1,500.00.
        assertTrue(((TextView) offer.findViewById(R.id.offerMessage)).getText().toString().contains("$1,500.00"));

        offer.findViewById(R.id.offerAccept).performClick();
        // MasterCardFragment sets successDialog once the acceptance succeeds.
        until(() -> ((MasterCardFragment) shown(activity)).successDialog != null);
        assertFalse(offer.isShowing());
        synchronized (server().state) {
            // The stored credit limit, a string, becomes 6500.00 after acceptance.
            assertEquals("6500.00", account("TR-8806").getAsJsonObject("statement").get("creditLimitAmt").getAsString());
        }
    }

    @Test
    public void theSettingsButtonOpensAccountSettings() throws Exception {
        TriangleMainActivity activity = cardScreen("sid.settings", "TR-8807", account -> { });
        // The settings button is looked up by id in the card screen's view.
        shown(activity).requireView().findViewById(R.id.accountSettings).performClick();
        until(() -> shown(activity) instanceof AccountSettingsFragment && shown(activity).getView() != null);
        assertEquals(R.id.action_cardLaunched_to_cardAccessSettings, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void theNotifyMeLinkOpensNotifyMeWhoseAlertChangeIsSaved() throws Exception {
        // The notify-me deep link opens the alert settings screen instead of the card screen.
        TriangleMainActivity activity = BankMemberLinksTest.signedIn("nia.notify", "TR-8808", "OMX",
                new Intent().putExtra("deeplink", SITE + "notifyme"));
        // The phones are emptied after sign-in but before the contacts are retrieved, which
        // happens once the communication method screen loads.
        synchronized (server().state) {
            // No phone on file: notify-me enrols the card with its e-mail alone
            account("TR-8808").getAsJsonObject("cardholder").add("telephones", new JsonArray());
        }
        until(() -> shown(activity) instanceof BankNotifyMeAlertSettingsFragment && shown(activity).getView() != null);
        ((BankNotifyMeAlertSettingsFragment) shown(activity)).binding.viewBankLocationButton.performClick();
        until(() -> shown(activity) instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) shown(activity)).getRetrieveAlertContactsResponse() != null);
        ((BankNotifyMeCommunicationMethodFragment) shown(activity)).binding.confirmButton.performClick();
        // The loader must be gone too, so the list holds the loaded alerts and not a placeholder.
        until(() -> shown(activity) instanceof BankNotifyMeAlertsFragment
                && ((BankNotifyMeAlertsFragment) shown(activity)).binding.listLayoutSection.list.getAdapter() != null
                && ((BankNotifyMeAlertsFragment) shown(activity)).binding.loader.getVisibility() == View.GONE);
        BankNotifyMeAlertsFragment alerts = (BankNotifyMeAlertsFragment) shown(activity);
        RecyclerView list = alerts.binding.listLayoutSection.list;
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((CompoundButton) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.notify_me_alert_email_switch)).setChecked(true);
        // The primary button saves the changes; the wait polls until the server shows that channel
        // on.
        alerts.binding.primaryCTA.performClick();
        until(() -> {
            synchronized (server().state) {
                return account("TR-8808").getAsJsonObject("alertPreferences").getAsJsonArray("preferences").get(1)
                        .getAsJsonObject().getAsJsonObject("channels").get("email").getAsBoolean();
            }
        });
    }

    @Test
    public void notifyMeWithAPhoneOnFileSendsItsCodeAndOpensTheAlerts() throws Exception {
        TriangleMainActivity activity = BankMemberLinksTest.signedIn("noa.phone", "TR-8809", "OMX",
                new Intent().putExtra("deeplink", SITE + "notifyme"));
        until(() -> shown(activity) instanceof BankNotifyMeAlertSettingsFragment && shown(activity).getView() != null);
        ((BankNotifyMeAlertSettingsFragment) shown(activity)).binding.viewBankLocationButton.performClick();
        until(() -> shown(activity) instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) shown(activity)).getRetrieveAlertContactsResponse() != null);
        ((BankNotifyMeCommunicationMethodFragment) shown(activity)).binding.confirmButton.performClick();
        // With a phone on file the flow passes through the verify screen, whose next button sends
        // the code.
        until(() -> shown(activity) instanceof BankNotifyMeVerifyPhoneNumberFragment && shown(activity).getView() != null);
        ((BankNotifyMeVerifyPhoneNumberFragment) shown(activity)).binding.nextButton.performClick();
        until(() -> shown(activity) instanceof BankNotifyMeAlertsFragment
                && ((BankNotifyMeAlertsFragment) shown(activity)).binding.listLayoutSection.list.getAdapter() != null);
        synchronized (server().state) {
            // The first selected phone's status becomes SENT once the code has gone out.
            assertEquals("SENT", account("TR-8809").getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones").get(0)
                    .getAsJsonObject().get("verificationStatus").getAsString());
        }
    }

    @Test
    public void notifyMeWithTwoPhonesOnFileShowsTheChosenFirstPhoneOnTheVerifyScreen() throws Exception {
        TriangleMainActivity activity = BankMemberLinksTest.signedIn("nell.twophones", "TR-8810", "OMX",
                new Intent().putExtra("deeplink", SITE + "notifyme"));
        synchronized (server().state) {
            // A second phone is appended after sign-in, so the contacts screen sees two phones.
            JsonObject second = new JsonObject();
            second.addProperty("number", "6475550100");
            second.addProperty("location", "ALT1");
            second.addProperty("type", "LANDLINE");
            account("TR-8810").getAsJsonObject("cardholder").getAsJsonArray("telephones").add(second);
        }
        until(() -> shown(activity) instanceof BankNotifyMeAlertSettingsFragment && shown(activity).getView() != null);
        ((BankNotifyMeAlertSettingsFragment) shown(activity)).binding.viewBankLocationButton.performClick();
        until(() -> shown(activity) instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) shown(activity)).getRetrieveAlertContactsResponse() != null);
        // The first phone's radio is checked by default.
        assertTrue(((BankNotifyMeCommunicationMethodFragment) shown(activity)).binding.phoneRadioOneText.isChecked());
        ((BankNotifyMeCommunicationMethodFragment) shown(activity)).binding.confirmButton.performClick();
        until(() -> shown(activity) instanceof BankNotifyMeVerifyPhoneNumberFragment && shown(activity).getView() != null);
        // The code goes to the first phone, the one checked: the verify screen names it, not the second
        assertEquals("(416) 555-0134",
                ((BankNotifyMeVerifyPhoneNumberFragment) shown(activity)).binding.phoneNumberText.getText().toString());
        synchronized (server().state) {
            // The server keeps the chosen phone in international form with its country code, while
            // the screen shows it grouped.
            assertEquals("+14165550134", account("TR-8810").getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones").get(0)
                    .getAsJsonObject().get("value").getAsString());
        }
    }

    /**
     * Callback run by cardScreen on the signed-in member's account while the server lock is held;
     * lambdas edit the account in place.
     */
    interface Seed {
        void seed(JsonObject account);
    }

    /** Signs the seeded bank member in with the mastercard link; returns once the card screen shows its statement row. */
    private static TriangleMainActivity cardScreen(String name, String ref, Seed seed) throws Exception {
        // The deep link decides the first screen; the reference and "OMX" are passed as they
        // stand.
        TriangleMainActivity activity = BankMemberLinksTest.signedIn(name, ref, "OMX",
                new Intent().putExtra("deeplink", SITE + "mastercard"));
        synchronized (server().state) {
            // Seeding runs after sign-in has returned, under the lock, and before the row is
            // awaited, so the card screen's requests read the seeded account.
            seed.seed(account(ref));
        }
        until(() -> row(activity) != null);
        return activity;
    }

    /** The card screen's manage screen, opened by the statement row's settings button, and the screen its row opens. */
    private static Fragment manageRow(TriangleMainActivity activity, String title, Class<?> screen) throws Exception {
        // The manage flag must be on before the click for the settings button to lead to the
        // manage screen.
        live().put("featureFlagManageInfo_Android", "true");
        row(activity).binding.primaryActions.settingsButton.performClick();
        // Waits until a view whose text is exactly the title exists in RenteDorFragment's layout.
        until(() -> shown(activity) instanceof RenteDorFragment && find(shown(activity).getView(), title) != null);
        ((View) find(shown(activity).getView(), title).getParent()).performClick();
        until(() -> screen.isInstance(shown(activity)) && shown(activity).getView() != null);
        return shown(activity);
    }

    /** Picks the card (its last four digits in the list) in the statement row's card list; returns once its statement shows. */
    private static void pick(TriangleMainActivity activity, String ref) throws Exception {
        row(activity).binding.balanceCard.cardSelector.performClick();
        // Idling lets the card list dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog cards = ShadowDialog.getLatestDialog();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Layout is forced so each list position has a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            CompoundButton radio = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radioButton);
            // Matches the digits after the first three characters of the reference; if no radio
            // matches, nothing is clicked and the wait below fails after 30 s.
            if (radio.getText().toString().contains(ref.substring(3))) radio.performClick();
        }
        // id_eb confirms the pick; the wait then requires the row to be rebound to the chosen
        // card.
        cards.findViewById(R.id.id_eb).performClick();
        until(() -> row(activity) != null && ref.equals(row(activity).transientReference));
    }

    /** The card screen's statement row, once it is bound. */
    private static VhMasterCardStatement row(TriangleMainActivity activity) {
        // Null until MasterCardFragment is in front and has a view, so callers poll this inside
        // until().
        if (!(shown(activity) instanceof MasterCardFragment) || shown(activity).getView() == null) return null;
        RecyclerView list = ((MasterCardFragment) shown(activity)).binding.recyclerView;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // The first position must be a bound statement holder, told apart by a non-null
        // transientReference.
        return holder instanceof VhMasterCardStatement && ((VhMasterCardStatement) holder).transientReference != null
                ? (VhMasterCardStatement) holder : null;
    }

    /** The activity of the test, whose screen a wait that runs out names. */
    private static TriangleMainActivity current;

    private static Fragment shown(TriangleMainActivity activity) {
        // Every call records the activity so that a wait which times out can name the screen then
        // in front.
        current = activity;
        // The screen in front is the primary navigation fragment of the nav_host fragment's child
        // manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // Searches depth first and returns the first match in pre-order; views that are not
        // ViewGroups have no children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the main looper's clock and the HTTP threads run until done holds (thirty seconds at most). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // 1200 rounds of 25 ms give 30 s of looper clock and about 30 s of real time; idleFor runs
        // the tasks that fall due, and the sleep lets HTTP threads answer.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        // The condition is checked once more, so a wait that is met on its last round passes.
        assertTrue("waited 30 s on " + (current == null ? null : shown(current)), done.getAsBoolean());
    }

    private static ReplacementServer server() {
        try {
            // Checked exceptions from start() are wrapped so that helpers and lambdas can call
            // this without declaring them.
            return GatewayTestSupport.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject account(String ref) {
        // Returns the live account object, so edits to it change the server state directly.
        return server().state("bank").getAsJsonObject("accounts").getAsJsonObject(ref);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // The private field named active is read by reflection and cast to a string map; writing
        // into it changes flag values with no fetch.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // Initializes the default Firebase app first, so getInstance has an app to work with.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
