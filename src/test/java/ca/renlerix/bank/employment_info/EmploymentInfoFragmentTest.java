/*
 * Reaches employment info through ManageCardCreditLimitTest's helpers, which open the card's
 * manage screen and look up its rows. The manage-info flag is written into the remote config's
 * live map through reflection and removed after each test. Once the saved details fill the form,
 * the test changes the employer, saves, and waits for the toast. It then checks the gateway's
 * stored cardholder under the server's state lock, along with the toast's text.
 */
package ca.renlerix.bank.employment_info;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.navigation.logging.LoggingNavHostFragment;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.bank.card.transactions.manage_card.ManageCardCreditLimitTest;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

/**
 * Employment info, from the app's start (bank sign-in, the mastercard link, the card's manage screen and its
 * "Financial information" row, with featureFlagManageInfo_Android on): the saved details load, and an edit is saved to
 * the gateway and noticed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmploymentInfoFragmentTest {

    @After
    public void flagOff() throws Exception {
        // Removing the flag keeps it from carrying into other tests, which share the process-wide
        // config.
        live().remove("featureFlagManageInfo_Android");
    }

    @Test
    public void anEditedEmployerIsSavedToTheGateway() throws Exception {
        // The flag is set before anything opens, so every screen reads it from the start.
        live().put("featureFlagManageInfo_Android", "true");
        LoggingNavHostFragment navHost = ManageCardCreditLimitTest.manage("eli.works", "TR-6101", false);
        // Waits until the row is present; the row is then looked up again to click it.
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.row(navHost, "Financial information") != null);
        ManageCardCreditLimitTest.row(navHost, "Financial information").performClick();
        AppTestSupport.framesUntil(() -> ManageCardCreditLimitTest.screen(navHost) instanceof EmploymentInfoFragment
                && ManageCardCreditLimitTest.screen(navHost).getView() != null);
        EmploymentInfoFragment screen = (EmploymentInfoFragment) ManageCardCreditLimitTest.screen(navHost);
        AppTestSupport.idleUntil(() -> "Engineer".equals(screen.binding.formSection.autoCompleteField.getText().toString()));

        // The seeded details as the form formats them, with a dollar sign and a thousands comma;
        // for example, 6200 shows as "$6,200".
        assertEquals("ACME LTD", screen.binding.formSection.thirdInput.getText().toString());
        assertEquals("$6,200", screen.binding.inputField.getText().toString());
        assertEquals("$1,800", screen.binding.contentSection.phoneInput.getText().toString());

        screen.binding.formSection.thirdInput.setText("Maple Foods");
        screen.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);

        // Here start() supplies the gateway server whose state holds account TR-6101, which the
        // sign-in helper seeded.
        ReplacementServer server = GatewayTestSupport.start();
        // The state is read under its own lock, so other code that locks it cannot change it
        // mid-read.
        synchronized (server.state) {
            JsonObject saved = CardholderTestSupport.account(server, "TR-6101").getAsJsonObject("cardholder");
            assertEquals("Maple Foods", saved.get("employerName").getAsString());
            // The job shown as "Engineer" is stored as "ENGINEER", and the income stays 6200
            // because it was not edited.
            assertEquals("ENGINEER", saved.get("jobDescription").getAsString());
            assertEquals(6200, saved.get("monthlyIncome").getAsInt());
        }
        // The saved notice shows, over the form
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(2131363438);
        // The notice's text view is found inside the toast's view and compared with the employment
        // module's success_text string.
        assertEquals(screen.getString(app.employment.R.string.success_text), notice.getText().toString());
        // The scroll view is still visible, so saving did not leave the form.
        assertEquals(View.VISIBLE, screen.binding.scrollView.getVisibility());
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads the private map of active values; FirebaseApp is initialized first so that
        // getInstance has a default app.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
