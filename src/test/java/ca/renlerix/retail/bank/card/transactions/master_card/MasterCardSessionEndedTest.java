/*
 * Checks that the card screen, opened after the signed-in user has been logged out, raises its
 * re-authentication event and shows an info dialog whose button dismisses it. The test seeds a
 * cardholder on the test gateway and builds a host signed in as that user. It then logs out
 * through the MAS SDK and waits for the logout to finish before starting the navigation graph, so
 * the screen's first account look-up already meets the ended session.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card's screen opened after the bank session has ended: the account look-up asks for a sign-in, so the screen
 * shows its content with the session dialog over it, whose button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MasterCardSessionEndedTest {

    @Test
    public void anEndedSessionShowsTheSessionDialog() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "theo.ended", "TR-7468");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("theo.ended", c -> screen -> new MasterCardFragmentInjector(c).inject(screen));
        Outcome out = new Outcome();
        // The logout is asynchronous; the Outcome collects whichever callback fires, and await
        // blocks until one of them has arrived.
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
        out.await();

        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankDashboardHomeFragment_to_mastercardFragment, new Bundle());
        // A one-element array lets the polling lambda store the screen it finds, since a lambda
        // can only capture effectively final locals.
        MasterCardFragment[] card = {null};
        // Polls until the screen exists and its dialog has inflated a view, because the click
        // below needs that view.
        AppTestSupport.idleUntil(() -> (card[0] = (MasterCardFragment) EStatementEnrolErrorTest.screen(navHost)) != null
                && card[0].infoDialog != null && card[0].infoDialog.getView() != null);

        assertEquals(Boolean.TRUE, card[0].viewModel.reauthEvent.getValue());
        card[0].infoDialog.requireView().findViewById(R.id.button_4fc).performClick();
        // The test idles until the dialog is no longer added instead of checking right after the
        // click.
        AppTestSupport.idleUntil(() -> !card[0].infoDialog.isAdded());
        assertFalse(card[0].infoDialog.isAdded());
    }
}
