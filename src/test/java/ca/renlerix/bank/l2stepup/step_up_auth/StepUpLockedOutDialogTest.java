/*
 * Drives the step-up screen to the third wrong code and checks the error dialog's two controls.
 * The test seeds a cardholder and builds a bank host with the injector map. It then posts to
 * mobile/initiateL2Stepup through ApiClient2 and waits, so a code is pending before the screen
 * opens. It navigates straight to the step-up destination with the reference and the edit-alerts
 * string as the origin, and submits "000000" three times. It then checks the dialog title, that
 * the close icon dismisses the dialog without starting an activity, and that its button, once
 * shown again, starts the bank sign-in with request code 12 and dismisses it.
 */
package ca.renlerix.bank.l2stepup.step_up_auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import replacementserver.ReplacementServer;

/**
 * The step-up screen at the third wrong code (the gateway locks the code out, 897): the step-up dialog tells the code
 * was wrong; its close icon only closes it, its button sends the user through the bank sign-in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StepUpLockedOutDialogTest {

    private NavHostFragment navHost;

    @Test
    @SuppressWarnings("unchecked")
    public void thirdWrongCodeShowsTheDialogWhoseButtonSignsInAgain() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Seeding writes into the shared server state, so it is done under the server's lock.
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "lou.locked", "TR-9351");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lou.locked", c -> (AndroidInjector<Object>) c.createInjectorMap());
        GatewayTestSupport.Outcome sent = new GatewayTestSupport.Outcome();
        // The post reports its result to sent, and await blocks until that result arrives.
        new ApiClient2(new app.api.RequestUtil()).post(sent, "mobile/initiateL2Stepup", new JSONObject());
        sent.await();
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-9351");
        args.putString("stepUpInitiatedFrom", host.getString(R.string.edit_alerts));
        // The global action opens the step-up screen directly, with the reference and the origin
        // string as arguments.
        navHost.getNavController().navigate(R.id.action_global_stepUpAuthFragment, args);
        AppTestSupport.idleUntil(() -> current() instanceof StepUpAuthFragment && current().getView() != null);
        StepUpAuthFragment stepUp = (StepUpAuthFragment) current();

        for (int i = 0; i < 3; i++) {
            stepUp.binding.input.setText("000000");
            stepUp.binding.button.performClick();
            if (i < 2) {
                // A condition that never holds makes idleUntil run its full wait, so each of the
                // first two attempts is answered before the next; the third answer is waited for
                // below through the dialog.
                AppTestSupport.idleUntil(() -> false);
            }
        }
        // The null check covers the period before the screen has created the dialog.
        AppTestSupport.idleUntil(() -> stepUp.setUpAuthErrorDialog != null && stepUp.setUpAuthErrorDialog.isShowing());
        assertEquals(stepUp.getString(R.string.hmm),
                ((TextView) stepUp.setUpAuthErrorDialog.findViewById(R.id.step_up_auth_title)).getText().toString());

        // The close icon only closes the dialog.
        stepUp.setUpAuthErrorDialog.findViewById(R.id.imageClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stepUp.setUpAuthErrorDialog.isShowing());
        // getNextStartedActivityForResult returns null here, so closing the dialog started no
        // activity.
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());

        // Shown again so the same dialog's button can be tested after the close icon dismissed it.
        stepUp.setUpAuthErrorDialog.show();
        stepUp.setUpAuthErrorDialog.findViewById(R.id.inCorrectErrorBtnOkay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertTrue(started.intent.getBooleanExtra("isBankLogin", false));
        assertEquals(12, started.requestCode);
        // The button also dismisses the dialog besides starting the sign-in.
        assertFalse(stepUp.setUpAuthErrorDialog.isShowing());
    }

    private Fragment current() {
        // Returns the fragment of the current destination in navHost, the same way the other
        // step-up tests do.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
