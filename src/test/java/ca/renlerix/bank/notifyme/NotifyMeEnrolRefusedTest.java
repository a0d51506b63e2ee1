/*
 * Seeds a cardholder whose alert preferences request is refused, then opens the graph directly on
 * the confirm page. The test waits for the contacts to load, confirms, and polls the DialogHelper
 * singleton until a dialog with the expected title shows. It checks the dialog's message, then
 * reads the account's alert phone under the state lock. The After hook clears the error flag from
 * the account again.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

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
 * The notify-me confirm page: the chosen phone is saved, then the enrolment that follows is refused with a payment
 * due (40052), and the page offers to try again or go home with that message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeEnrolRefusedTest {

    /**
     * Kept in a field so the After hook can reach the account the test changed.
     */
    private JsonObject account;

    @After
    public void restoreAccount() throws Exception {
        if (account != null) {
            // Locks the shared server's state, since the hook has no local server reference.
            synchronized (ReplacementServer.shared().state) {
                account.remove("alertPreferencesError");
            }
        }
    }

    @Test
    public void aPaymentDueRefusalOfTheEnrolmentShowsItsMessage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, "enzo.enrol", "TR-8411");
            // Only alert preferences are refused, so the phone save that the confirm sends first
            // still succeeds.
            account.addProperty("alertPreferencesError", "40052");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("enzo.enrol", c -> screen -> {
            if (screen instanceof BankNotifyMeCommunicationMethodFragment) {
                new BankNotifyMeCommunicationMethodSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8411");
        args.putString("notifyMeEnrolmentState", "NOT_ENROLLED");
        args.putString("NotifyMePageType", "ConfirmCommunicationPage");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c0, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeCommunicationMethodFragment page =
                (BankNotifyMeCommunicationMethodFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Confirming before the contacts load would act on a page without its data.
        AppTestSupport.idleUntil(() -> page.getRetrieveAlertContactsResponse() != null);

        page.binding.confirmButton.performClick();
        String title = page.getString(R.string.error_391);
        // Any RuntimeException from the singleton before a dialog exists counts as not shown yet.
        AppTestSupport.idleUntil(() -> {
            try {
                return DialogHelper.INSTANCE.getDialog().isShowing()
                        && title.equals(DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
            } catch (RuntimeException notYet) {
                return false;
            }
        });

        assertEquals(title, DialogHelper.INSTANCE.getBinding().titleText.getText().toString());
        assertEquals(page.getString(R.string.error_397), DialogHelper.INSTANCE.getBinding().tabDesc.getText().toString());
        synchronized (server.state) {
            // The alert phone is read back after the refusal, so the save that ran before the
            // refused enrolment is what sets it.
            assertEquals("+14165550134", account.getAsJsonObject("alertContacts").getAsJsonArray("selectedPhones")
                    .get(0).getAsJsonObject().get("value").getAsString());
        }
    }
}
