/*
 * Each test puts feature flags into Firebase Remote Config's active map, reaches a card's manage
 * screen through ManageCardCreditLimitTest.manage, and clicks rows found by their titles. Before
 * each search the local row lays the whole list out at a fixed large size, so rows below the
 * host's window are bound as well. Each screen that opens must be of the expected class and must
 * receive the card's reference as "transientReferenceId". @After removes both flags, because the
 * config map lasts as long as the process.
 */
package ca.renlerix.retail.bank.card.transactions.manage_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import app.navigation.logging.LoggingNavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import ca.renlerix.bank.employment_info.EmploymentInfoFragment;
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment;
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The card's manage screen (with the remote config's featureFlagManageInfo_Android on): each service row opens its
 * screen for the card, and back returns to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageCardRowsTest {

    /**
     * Same reflective access as in the sign-in outage test: it returns the private "active" map
     * once Firebase has been initialized.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    @After
    public void flagOff() throws Exception {
        // Both keys are removed after every test, and removing a key that was never put does
        // nothing.
        live().remove("featureFlagManageInfo_Android");
        live().remove("featureFlagCardActivationAuth_Android");
    }

    @Test
    public void eachServiceRowOpensItsScreenForTheCard() throws Exception {
        // Sets up Picasso's content provider so Picasso has its context before any screen loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The flag is put before manage runs, so the manage screen is built with it on.
        live().put("featureFlagManageInfo_Android", "true");
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("mo.rows", "TR-6313", false);

        // Each entry pairs a row title with the fragment class that the row must open.
        Object[][] rows = {
                {"Report lost stolen card", ReportCardLostStolenFragment.class},
                {"Change PIN", ChangePinFragment.class},
                {"Financial information", EmploymentInfoFragment.class},
                {"Manage email preferences", ManageEmailPreferencesFragment.class},
                {"Card action item", BankNotifyMeAlertSettingsFragment.class},
        };
        for (Object[] row : rows) {
            // The test waits for the row on every pass, because the list is shown again after each
            // pop.
            AppTestSupport.framesUntil(() -> row(navHost, (String) row[0]) != null);
            row(navHost, (String) row[0]).performClick();
            AppTestSupport.framesUntil(() -> ((Class<?>) row[1]).isInstance(screen(navHost)));
            // isInstance is enough to end the wait, but this check needs the exact class, so a
            // subclass would fail.
            assertEquals(row[1], screen(navHost).getClass());
            assertEquals("TR-6313", screen(navHost).requireArguments().getString("transientReferenceId"));
            // Popping returns to the manage list so the next row can be clicked, which makes the
            // loop depend on this step.
            navHost.getNavController().popBackStack();
        }
    }

    /**
     * A card waiting for activation (state ACTIVATE, with featureFlagCardActivationAuth_Android on) lists "Activate
     * card", which opens card activation for that card.
     */
    @Test
    public void theActivateRowOpensCardActivationForTheCard() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        live().put("featureFlagCardActivationAuth_Android", "true");
        // The seed sets the statement's state to ACTIVATE under the gateway lock, before the
        // manage screen is opened.
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("mo.activate", "TR-6314", false,
                account -> account.getAsJsonObject("statement").addProperty("state", "ACTIVATE"));

        AppTestSupport.framesUntil(() -> row(navHost, "Activate card") != null);
        // The card number is read from the manage screen before leaving it, because afterwards
        // screen returns the activation fragment.
        String card = ((RenteDorFragment) screen(navHost)).getCardNumber();
        row(navHost, "Activate card").performClick();
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof BankCardActivationFragment);
        BankCardActivationFragment activation = (BankCardActivationFragment) screen(navHost);
        assertEquals(R.id.cardActivation, navHost.getNavController().getCurrentDestination().getId());
        assertEquals("TR-6314", activation.requireArguments().getString("transientReferenceId"));
        assertNotNull(card);
        assertEquals(card, activation.requireArguments().getString("cardNumber"));
        // Besides the two strings, the activation screen must also receive the bankCardInfo
        // parcelable.
        assertNotNull(activation.requireArguments().getParcelable("bankCardInfo"));
    }

    /** The list's row with the title, the list laid out whole (the host's window shows only its first rows). */
    private static View row(LoggingNavHostFragment navHost, String text) {
        // Returns null until RenteDorFragment is primary with a view, so framesUntil can poll it.
        if (!(screen(navHost) instanceof RenteDorFragment) || screen(navHost).getView() == null) return null;
        RecyclerView list = ((RenteDorFragment) screen(navHost)).binding.getRecyclerView();
        // The list is measured and laid out at exactly 1080 by 8000 pixels, which lets
        // RecyclerView bind rows far below what the host window shows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return ManageCardCreditLimitTest.row(navHost, text);
    }

    /**
     * Delegates to the shared lookup so both files read the screen the same way.
     */
    private static Fragment screen(LoggingNavHostFragment navHost) {
        return ManageCardCreditLimitTest.screen(navHost);
    }
}
