/*
 * Covers a refused e-statement enrolment. The test seeds a cardholder not enrolled, opens
 * MasterCardFragment and moves to EnrolFragment through onShare. It then gives the account another
 * owner in the gateway state while submitting, so the enrolment fails and the error dialog
 * appears. The owner is restored before the dialog's button is clicked, and the test expects to
 * land back on MasterCardFragment with its route's destination id.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EnrolFragmentInjector;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** E-statement enrolment refused by the gateway: the error dialog's button (id_721) leads back to the card's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementEnrolErrorTest {

    @Test
    public void refusedEnrolmentLeadsBackToTheCard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "omar.enrol", "TR-7463");
        account.getAsJsonObject("commProfile").addProperty("eStatementEnrollmentState", "DISABLED");
        // MasterCardFragment gets its own injector and every other screen gets
        // EnrolFragmentInjector, so only these two screens are expected in this host.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("omar.enrol", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new EnrolFragmentInjector(c).inject(screen);
        });
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        MasterCardFragment card = (MasterCardFragment) screen(navHost);
        // onShare with the card's own reference leads from the card screen to the enrol screen in
        // this setup; the wait below needs both the fragment and its view.
        card.onShare(card.transientReference, "Triangle Mastercard", "1234");
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EnrolFragment && screen(navHost).getView() != null);
        EnrolFragment enrol = (EnrolFragment) screen(navHost);

        // The account no longer answers to this user: the enrolment is refused (854) and the error dialog shows
        synchronized (ReplacementServer.shared().state) {
            account.addProperty("owner", "someone.else");
        }
        enrol.binding.terms.checkBox.performClick();
        enrol.binding.terms.submitButton.performClick();
        AppTestSupport.idleUntil(() -> {
            // Polling errorDialogFragment can throw before the dialog exists or is attached, so a
            // RuntimeException counts as not shown yet rather than as a failure.
            try {
                return enrol.errorDialogFragment.getView() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        // Restoring the owner before the click lets the card screen load this account again after
        // navigating back.
        synchronized (ReplacementServer.shared().state) {
            account.addProperty("owner", "omar.enrol");
        }

        enrol.errorDialogFragment.requireView().findViewById(2131363068).performClick();
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof MasterCardFragment && screen(navHost).getView() != null);
        assertEquals(MasterCardFragment.class, screen(navHost).getClass());
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    /**
     * The current screen of a nav host is the primary navigation fragment of its child fragment
     * manager; other tests in the package call this helper.
     */
    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
