/*
 * Builds the bank host for a seeded cardholder, then logs the MAS user out and blocks until the
 * logout answers, so the session has ended before employment info opens at id_408. The test then
 * waits for the screen, its pending request and that request's view. It clicks the view's button
 * and reads the next activity started for result from the host's shadow. It expects the
 * authorization activity in bank-login mode with request code 12.
 */
package ca.renlerix.bank.employment_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EmploymentInfoInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Employment info opened after the bank session has ended: the cardholder look-up asks for a sign-in, whose dialog opens the bank sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmploymentInfoSessionEndedTest {

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "eve.ended", "TR-6103");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("eve.ended",
                c -> screen -> new EmploymentInfoInjectorFactory(c).create(screen).inject(screen));
        // Outcome turns the asynchronous logout callback into a blocking wait; the error path
        // reports to the same Outcome, so the wait also ends on failure.
        Outcome out = new Outcome();
        MASUser.getCurrentUser().logout(new MASCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                out.onSuccess("signed out");
            }

            @Override
            public void onError(Throwable e) {
                out.onFailure(e);
            }
        });
        // Blocks until one of the callbacks has reported, so the screen opens only after logout.
        out.await();

        Bundle args = new Bundle();
        args.putString("toolBarTitleStr", "CardsTab");
        args.putString("transientReferenceId", "TR-6103");
        args.putString("promocode", "PROMO1");
        args.putString("offercode", "OFFER1");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_408, args);
        // A one-element array lets the lambda store the fragment it finds, because a plain local
        // cannot be assigned inside it.
        EmploymentInfoFragment[] screen = {null};
        // Checks three things in order: the screen exists, it holds a pending request, and that
        // request's view is built. The && chain stops before any check that would run on null.
        AppTestSupport.idleUntil(() -> (screen[0] = (EmploymentInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()) != null
                && screen[0].getPendingRequest() != null && screen[0].getPendingRequest().getView() != null);

        screen[0].getPendingRequest().requireView().findViewById(R.id.button_4fc).performClick();
        // The click starts an activity for result on the host, and the host's shadow records that
        // start for the asserts.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        assertEquals(12, login.requestCode);
    }
}
