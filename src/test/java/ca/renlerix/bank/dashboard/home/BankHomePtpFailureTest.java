/*
 * Seeds a past-due account whose promise look-up is set to fail with "50100", turns on
 * "featurePTP_Android" through the remote config's map, and starts the bank home. The test waits
 * until the error dialog is present under its tag and "API related" has been recorded on the
 * seeded account. It then clicks the dialog's button and waits for the dialog to leave its
 * fragment manager. The @After removes the flag and empties the host's windows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog3.ErrorDialogFragment;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bank home's promise look-up fails: the home shows the failure dialog, records the failure, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomePtpFailureTest {

    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        live().remove("featurePTP_Android");
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void aFailedPromiseLookUpShowsTheFailureDialog() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "omar.lookup", "TR-7976");
        // Added to the seeded account before the host is built, so the error is already in place
        // when the home starts.
        account.addProperty("promiseLookupError", "50100");
        host = GatewayTestSupport.bankHost("omar.lookup", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // One wait covers both the dialog having a view and the failure being recorded on the
        // seeded account, so neither assertion below runs ahead of the other.
        AppTestSupport.idleUntil(() -> dialog() != null && dialog().getView() != null && account.toString().contains("API related"));
        ErrorDialogFragment dialog = dialog();
        assertNotNull(dialog);
        // The account's JSON is used as the assertion message, so a failure shows what was
        // actually recorded.
        assertTrue(account.toString(), account.toString().contains("API related"));
        // The dialog's button (CardActionBinding's button_4fc)
        dialog.requireView().findViewById(R.id.button_4fc).performClick();
        // isAdded turns false only once the dialog has been dismissed and removed from its
        // fragment manager.
        AppTestSupport.idleUntil(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }

    private ErrorDialogFragment dialog() {
        // Searches the activity's fragment manager rather than the nav host's children, and
        // returns null until a fragment is added under the tag "ErrorDialogFragment".
        return (ErrorDialogFragment) host.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment");
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
