/*
 * Walks from app start to the single-card e-mail preferences screen, with a remote-config flag
 * switched on by writing straight into Firebase Remote Config's active map through reflection.
 * ManageCardCreditLimitTest.manage builds the signed-in path to the card's manage screen, and its
 * callback gives the seeded account a destination e-mail. The test then clicks the preferences
 * row, waits for the loaded choice, turns it on and saves. Finally it reads the stored state back
 * from the replacement gateway. The After hook removes the flag so later tests in the process see
 * it unset.
 */
package ca.renlerix.bank.contact_info.manage_email_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.navigation.logging.LoggingNavHostFragment;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.bank.card.transactions.manage_card.ManageCardCreditLimitTest;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * E-mail preferences for one card, from the app's start (bank sign-in, the mastercard link, the card's manage screen
 * and its "Manage email preferences" row, with featureFlagManageInfo_Android on): the screen loads the account's
 * choice, and save sends the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageEmailPreferencesFragmentTest {

    /**
     * The remote config instance lives for the whole process, so a flag left in its active map
     * would carry over into other tests.
     */
    @After
    public void flagOff() throws Exception {
        live().remove("featureFlagManageInfo_Android");
    }

    @Test
    public void loadsThenSavesTheMarketingChoice() throws Exception {
        // The flag goes into the live values before manage starts the app, so it is already set
        // when the manage screen builds its rows.
        live().put("featureFlagManageInfo_Android", "true");
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("ivy.prefs", "TR-8101", false,
                account -> account.getAsJsonObject("commProfile").addProperty("destinationEmail", "ivy.prefs@example.com"));
        // framesUntil advances frames until the row exists, because the manage screen's rows are
        // not there right after manage returns.
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.row(navHost, "Manage email preferences") != null);
        ManageCardCreditLimitTest.row(navHost, "Manage email preferences").performClick();
        // The wait needs a non-null enabled value as well as the fragment type, so the stored
        // choice has loaded before it is read.
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.screen(navHost) instanceof ManageEmailPreferencesFragment
                && ((ManageEmailPreferencesFragment) ManageCardCreditLimitTest.screen(navHost)).getViewModel().getEnabledLiveData().getValue() != null);
        ManageEmailPreferencesFragment fragment = (ManageEmailPreferencesFragment) ManageCardCreditLimitTest.screen(navHost);

        // The stored choice (DISABLED) loads, with the address that the e-mails go to
        assertEquals(Boolean.FALSE, fragment.getViewModel().getEnabledLiveData().getValue());
        assertEquals("ivy.prefs@example.com", fragment.getViewModel().getEnrolMessageLiveData().getValue());
        assertFalse(fragment.binding.headerSection.optInSwitch.isChecked());

        fragment.binding.headerSection.optInSwitch.setChecked(true);
        fragment.binding.headerSection.optInCheckBox.setChecked(true);
        fragment.binding.button.performClick();
        // Save's outcome arrives later; the loop idles until the success value is set.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getEnrolSuccessLiveData().getValue() != null);

        assertEquals(Boolean.TRUE, fragment.getViewModel().getEnrolSuccessLiveData().getValue());
        ReplacementServer server = GatewayTestSupport.start();
        // The server's state is read under its lock, as in the other gateway tests.
        synchronized (server.state) {
            assertEquals("ENABLED", CardholderTestSupport.account(server, "TR-8101").getAsJsonObject("commProfile").get("eMarketingOptInState").getAsString());
        }
        // The saved notice opens
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // The private field named active is read through reflection, and the map it holds is
        // returned to be changed in place.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // initializeApp gives FirebaseRemoteConfig.getInstance a default app built on
        // Robolectric's application.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
