/*
 * Opens the lost/stolen screen after the bank session has already expired and checks that its
 * sign-in prompt starts the bank sign-in. The user's gateway record gets a one-second token
 * lifetime before sign-in, and the test waits until the current user reports as not authenticated.
 * It then mounts the screen and waits for the view of getCardTypeAdapter(). Clicking that view's
 * button must start AuthorizationActivity for a result, with the bank-login flag and request code
 * 12. The @After method logs this user out and blocks on an Outcome, so the signed-in user does
 * not carry into later tests.
 */
package ca.renlerix.bank.employment_info.report_lost_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ReportCardLostStolenFragmentFactory;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import replacementserver.ReplacementServer;

/**
 * The lost-card report opened after the bank session has ended (the gateway gives this user one-second sessions): the
 * cardholder look-up asks for a sign-in, so the screen shows its sign-in dialog, whose button opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReportCardLostSessionExpiredTest {

    @After
    public void signOut() throws Exception {
        // Only the user this test signs in is logged out; a null or different current user is left
        // as it is.
        MASUser user = MASUser.getCurrentUser();
        if (user != null && "ivo.expired".equals(user.getUserName())) {
            // Outcome turns the asynchronous logout callback into a blocking await, which returns
            // after onSuccess or onFailure.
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
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Both writes go into the server's shared state under its lock, before sign-in, so the
        // token issued at sign-in already has the one-second lifetime.
        synchronized (server.state) {
            CardholderTestSupport.seed(server, "ivo.expired", "TR-7317");
            server.state("bank").getAsJsonObject("users").getAsJsonObject("ivo.expired").addProperty("tokenTtlSeconds", 1);
        }
        GatewayTestSupport.signIn("ivo.expired", "Cedar#2024");
        // Waits for the token to lapse, which with a one-second lifetime takes about a second.
        GatewayTestSupport.await(() -> !MASUser.getCurrentUser().isAuthenticated());

        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> new ReportCardLostStolenFragmentFactory(c).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7317");
        args.putString("cardNumber", "7317");
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_455, args);
        // A one-element array lets the polling lambda store the fragment it finds, since a lambda
        // cannot assign a local variable.
        ReportCardLostStolenFragment[] screen = {null};
        // The condition short-circuits: the fragment must exist, then getCardTypeAdapter() must
        // return non-null, and only then is its view checked.
        AppTestSupport.idleUntil(() -> (screen[0] = (ReportCardLostStolenFragment) navHost.getChildFragmentManager()
                .getPrimaryNavigationFragment()) != null && screen[0].getCardTypeAdapter() != null
                && screen[0].getCardTypeAdapter().getView() != null);

        assertTrue(screen[0].getCardTypeAdapter().isVisible());
        screen[0].getCardTypeAdapter().requireView().findViewById(R.id.button_4fc).performClick();
        // Read right after the click with no idling, so the activity start must happen during the
        // click itself.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        // The same request code 12 is asserted for the step-up lock-out dialog's sign-in.
        assertEquals(12, login.requestCode);
    }
}
