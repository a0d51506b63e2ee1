/*
 * Seeds a cardholder whose gateway tokens last one second, signs in, and waits until MAS reports
 * the user as no longer authenticated. This means the session has ended before the PIN change
 * screen loads. The nav controller moves to the elite home destination and then to the PIN change
 * action. A new ChangePinFragment is shown with the back stack entry's arguments, and the test
 * waits for the failure dialog and clicks Done. The @After step logs out and waits, but only when
 * this test's user is still the current one.
 */
package ca.renlerix.bank.employment_info.pin_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;
import ca.renlerix.app.ChangePinFragmentInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * PIN change opened after the bank session has ended (the gateway gives this user one-second sessions): the PIN
 * certificate can't load, so the failure dialog shows, and its Done goes back to the bank dashboard (id_417).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ChangePinFailureTest {

    @After
    public void signOut() throws Exception {
        MASUser user = MASUser.getCurrentUser();
        // Only this test's user is logged out; a null user or a different user is left as is.
        if (user != null && "pia.pinfail".equals(user.getUserName())) {
            Outcome out = new Outcome();
            user.logout(new MASCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    out.onSuccess("signed out");
                }

                @Override
                public void onError(Throwable e) {
                    out.onFailure(e);
                }
            });
            out.await();
        }
    }

    @Test
    public void anUnloadableCertificateShowsTheFailureWhoseDoneGoesToTheDashboard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            CardholderTestSupport.seed(server, "pia.pinfail", "TR-7421");
            // A one-second token lifetime ends the session soon after sign-in.
            server.state("bank").getAsJsonObject("users").getAsJsonObject("pia.pinfail").addProperty("tokenTtlSeconds", 1);
        }
        GatewayTestSupport.signIn("pia.pinfail", "Cedar#2024");
        // Waiting for the user to become unauthenticated makes the certificate load happen with an
        // ended session.
        GatewayTestSupport.await(() -> !MASUser.getCurrentUser().isAuthenticated());

        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> new ChangePinFragmentInjectorFactory(c).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home is navigated to first, so the dashboard is on the back stack below the PIN change.
        nav.navigate(R.id.eliteHomeFragment);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7421");
        nav.navigate(R.id.a_account_overview_to_change_pin_cli, args);
        // The fragment is shown by hand with the destination's arguments, so the test holds a
        // direct reference to it.
        ChangePinFragment screen = new ChangePinFragment();
        screen.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, screen);
        AppTestSupport.idleUntil(() -> screen.changePinFailureDialog.isShowing());

        assertTrue(screen.changePinFailureDialog.isShowing());
        screen.changePinFailureDialog.doneButton.performClick();
        // Done closes the dialog, and only then is the current destination checked.
        assertFalse(screen.changePinFailureDialog.isShowing());
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
