/*
 * page() builds a fresh gateway and host, optionally raises the session to level 2, and opens the
 * communication page above the graph's start destination. Each test then taps a sheet's link and
 * its continue button through the DialogHelper singleton, which holds the dialog currently shown.
 * The three tests differ only in session state. Without level 2 the test expects step-up. With
 * level 2 it expects e-mail verification. After a logout it expects the generic error dialog.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.dialog11.DialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The communication page's "update phone" and "update e-mail" sheets: continuing asks the gateway for step-up; without
 * a level-2 session the step-up screen opens (for the phone, after the cardholder's phones are read), with one the
 * e-mail verification follows, and any other failure shows the generic step-up error dialog, which its button closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeContactUpdateStepUpTest {

    private NavHostFragment navHost;
    private ReplacementServer server;

    @SuppressWarnings("unchecked")
    private BankNotifyMeCommunicationMethodFragment page(String user, String ref, boolean level2) throws Exception {
        server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, user, ref);
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // This must run before the page opens, since the step-up request is made later, when the
        // sheet is continued.
        if (level2) CardholderTestSupport.stepUp(server, user);
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("notifyMeEnrolmentState", "ENABLED");
        args.putString("NotifyMePageType", "EditCommunicationPage");
        navHost.getNavController().navigate(R.id.bankNotifyMeCommunicationMethodFragment, args);
        AppTestSupport.idleUntil(() -> current() instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) current()).getRetrieveAlertContactsResponse() != null);
        return (BankNotifyMeCommunicationMethodFragment) current();
    }

    @Test
    public void phoneUpdateReadsThePhonesAndOpensStepUp() throws Exception {
        BankNotifyMeCommunicationMethodFragment page = page("paula.phone", "TR-9301", false);
        // The phone sheet's continue button is reached through the singleton's binding because the
        // sheet is not part of the page's own binding.
        page.binding.showDialogText.performClick();
        DialogHelper.INSTANCE.getBinding().button.performClick();
        AppTestSupport.idleUntil(() -> current() instanceof StepUpAuthFragment);

        Bundle args = current().getArguments();
        assertEquals("Phone Number", args.getString("stepUpInitiatedFrom"));
        assertEquals("TR-9301", args.getString("transientReferenceId"));
        assertEquals("EditCommunicationPage", args.getString("NotifyMePageType"));
        // The cardholder list carries the single phone of the seeded cardholder, read before
        // step-up opened.
        assertEquals(1, args.getParcelableArrayList("retrieveCardHolder").size());
        assertEquals(R.id.bankNotifyMeCommunicationMethodFragment,
                navHost.getNavController().getPreviousBackStackEntry().getDestination().getId());
        synchronized (server.state) {
            // An outbox entry for the user shows that the gateway issued a code when the step-up
            // screen opened.
            assertTrue(server.state("bank").getAsJsonObject("outbox").has("paula.phone"));
        }
    }

    @Test
    public void emailUpdateWithLevelTwoOpensEmailVerification() throws Exception {
        BankNotifyMeCommunicationMethodFragment page = page("erin.email", "TR-9302", true);
        page.binding.updateEmailText.performClick();
        DialogHelper.INSTANCE.getBinding().button.performClick();
        NavController nav = navHost.getNavController();
        // The graph gives the verify-e-mail destination an action-style id, so the current
        // destination is compared against that id.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId()
                == R.id.action_notifyMeCommunicationMethodFragment_to_notifyMeVerifyEmailFragment);
        assertEquals("TR-9302", nav.getCurrentBackStackEntry().getArguments().getString("transientReferenceId"));
        assertEquals(R.id.bankNotifyMeCommunicationMethodFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void failedStepUpShowsTheGenericErrorDialog() throws Exception {
        BankNotifyMeCommunicationMethodFragment page = page("gina.generic", "TR-9303", false);
        GatewayTestSupport.Outcome out = new GatewayTestSupport.Outcome();
        // Logs the session out through the gateway and waits for the call to finish. The step-up
        // request that follows then fails in a way other than a missing level-2 session.
        new ApiClient2(new app.api.RequestUtil()).post(out, "connect/session/logout", new JSONObject());
        out.await();
        page.binding.updateEmailText.performClick();
        DialogHelper.INSTANCE.getBinding().button.performClick();
        // The field stays null until the page builds the dialog, so it is null-checked before
        // asking whether it shows.
        AppTestSupport.idleUntil(() -> page.stepUpAuthGenericErrorDialog != null && page.stepUpAuthGenericErrorDialog.isShowing());

        assertEquals(page.getString(R.string.bank_generic_error_dialog_title),
                ((android.widget.TextView) page.stepUpAuthGenericErrorDialog.findViewById(R.id.step_up_auth_title)).getText().toString());
        page.stepUpAuthGenericErrorDialog.findViewById(R.id.genericErrorBtnOkay).performClick();
        // Lets the dismissal run before checking that the dialog closed and the page stayed put.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.stepUpAuthGenericErrorDialog.isShowing());
        assertEquals(R.id.bankNotifyMeCommunicationMethodFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    private Fragment current() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
