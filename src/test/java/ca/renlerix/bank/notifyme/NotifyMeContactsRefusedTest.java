/*
 * The open() helper seeds a cardholder and can set the alertContactsError flag on the account
 * before the page loads. It then starts the graph on the confirm page. One test refuses the first
 * load; the other refuses only the later save, by setting the flag after loading succeeds.
 * awaitDialog polls the DialogHelper singleton for a dialog with a given title and empty
 * description. The After hook removes the flag from the shared account JSON.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.DialogHelper;

import ca.renlerix.app.BankNotifyMeCommunicationMethodSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The notify-me communication page when the gateway refuses the alert contacts with a card not authorized (40305):
 * loading them shows the error dialog that offers another way, with no message and the phones hidden, whose go-home
 * link leads home; saving the chosen phone shows the third-party number dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeContactsRefusedTest {

    private ReplacementServer server;
    private JsonObject account;
    private NavHostFragment navHost;

    /**
     * Removes the flag from the account JSON in case the gateway state outlives this test, so a
     * later test does not inherit the refusal.
     */
    @After
    public void restoreAccount() {
        if (account != null) {
            synchronized (server.state) {
                account.remove("alertContactsError");
            }
        }
    }

    private BankNotifyMeCommunicationMethodFragment open(String user, String ref, boolean refuseLoad) throws Exception {
        server = GatewayTestSupport.start();
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, user, ref);
            // Set under the lock before the page exists, so the very first alert contacts request
            // is the one refused.
            if (refuseLoad) account.addProperty("alertContactsError", "40305");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> screen -> {
            if (screen instanceof BankNotifyMeCommunicationMethodFragment) {
                new BankNotifyMeCommunicationMethodSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("notifyMeEnrolmentState", "NOT_ENROLLED");
        args.putString("NotifyMePageType", "ConfirmCommunicationPage");
        // Starts the graph on the page itself with confirm-page arguments, then idles so the cast
        // below finds it created.
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c0, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (BankNotifyMeCommunicationMethodFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void awaitDialog(String title) throws Exception {
        AppTestSupport.idleUntil(() -> {
            // The singleton's getDialog and getBinding may throw before any dialog has been shown.
            // Such a RuntimeException counts as not shown yet and keeps the loop polling.
            try {
                return DialogHelper.INSTANCE.getDialog().isShowing()
                        && title.equals(DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertEquals(title, DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
        // All three dialogs checked through this helper carry no description text.
        assertEquals("", DialogHelper.INSTANCE.getBinding().tabDesc.getText().toString());
    }

    @Test
    public void refusedLoadShowsTheOtherWayDialogWhoseGoHomeLeadsHome() throws Exception {
        BankNotifyMeCommunicationMethodFragment page = open("cora.contacts", "TR-8421", true);
        awaitDialog(page.getString(R.string.error_391));
        // With the load refused, the phone choices stay hidden behind the dialog.
        assertEquals(View.GONE, page.binding.verticalRadioGroup.getVisibility());

        // tabName is the dialog's go-home link. The wait ends when the nav controller reaches the
        // home destination.
        DialogHelper.INSTANCE.getBinding().tabName.performClick();
        AppTestSupport.idleUntil(() -> navHost.getNavController().getCurrentDestination().getId() == R.id.fragment_home);
        assertEquals(R.id.fragment_home, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void refusedSaveShowsTheThirdPartyNumberDialog() throws Exception {
        BankNotifyMeCommunicationMethodFragment page = open("sal.savecontacts", "TR-8422", false);
        // Waiting for a successful load before setting the flag means only the confirm's save
        // request meets the refusal.
        AppTestSupport.idleUntil(() -> page.getRetrieveAlertContactsResponse() != null);
        synchronized (server.state) {
            account.addProperty("alertContactsError", "40305");
        }
        page.binding.confirmButton.performClick();
        awaitDialog(page.getString(R.string.other_bank_alert_third_party_number_dialog_message));
    }
}
