/*
 * Checks where step-up routes after the code passes for the two notify-me callers, each seeded
 * with a single-alert account. stepUpFrom seeds a cardholder on the gateway test server and builds
 * a bank host for that user. It then asks the gateway to start step-up, which puts a code in the
 * server's outbox, and navigates to the step-up screen with a caller string chosen by resource id.
 * Once the code is entered and confirmed, the helper waits for another fragment with a view and
 * returns it. The navHost field carries the graph from the helper to each test's back-stack
 * checks.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Step-up started for the notify-me flows (bank.stepup.NavigationObserver): once the code passes, "Edit alerts" opens the
 * alerts page (editAlertNavigationFragment) and "Notify me" the notify-me start screen (notifyMeIntroFragment), each for
 * the account that step-up was for, with the step-up screen gone from the back stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeStepUpRoutesTest {

    /**
     * Set by stepUpFrom and read by current(), so stepUpFrom must run before either is used.
     */
    private NavHostFragment navHost;

    /** The flow's caller asks for step-up (the gateway sends a code and answers 900) and opens the step-up screen; the code is entered. */
    @SuppressWarnings("unchecked")
    private Fragment stepUpFrom(String user, String ref, int source) throws Exception {
        // server.state is the lock for the seeded data and is held while writing it. The account
        // gets one MAINTAIN_PIN preference with e-mail on, so the alerts page later shows exactly
        // one row.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, user, ref);
            server.state("bank").getAsJsonObject("accounts").getAsJsonObject(ref).add("alertPreferences", JsonParser.parseString(
                    "{\"preferences\":[{\"alert\":\"MAINTAIN_PIN\",\"activeFlag\":\"Y\",\"alertDetails\":[],"
                            + "\"channels\":{\"sms\":\"false\",\"email\":\"true\"}}]}"));
        }
        // The host's injector is the component's injector map, so every screen is injected the
        // app's own way.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        GatewayTestSupport.Outcome sent = new GatewayTestSupport.Outcome();
        // The initiate call makes the gateway generate the code. await blocks until the reply so
        // the outbox already holds the code when it is read below.
        new ApiClient2(new app.api.RequestUtil()).post(sent, "mobile/initiateL2Stepup", new JSONObject());
        sent.await();
        // The graph starts at this destination, which the tests later expect as the previous
        // back-stack entry. That shows the step-up screen was removed rather than left below the
        // new page.
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_crosssell_preapprovedoffers, null);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // The text of the given string resource, not its id, is what the step-up flow reads to
        // choose the route: edit_alerts leads to the alerts page, and notify_me to the start
        // screen.
        args.putString("stepUpInitiatedFrom", host.getString(source));
        args.putString("notifyMeEnrolmentState", "ENABLED");
        navHost.getNavController().navigate(R.id.action_global_stepUpAuthFragment, args);
        // The wait needs the view as well as the fragment, because binding is read right after.
        AppTestSupport.idleUntil(() -> current() instanceof StepUpAuthFragment && current().getView() != null);
        StepUpAuthFragment stepUp = (StepUpAuthFragment) current();
        synchronized (server.state) {
            // The outbox is keyed by user and holds the code the gateway sent for this step-up.
            stepUp.binding.input.setText(server.state("bank").getAsJsonObject("outbox").get(user).getAsString());
        }
        stepUp.binding.button.performClick();
        // Returns once any other fragment with a view is current. The caller's cast fails if
        // step-up went to the wrong screen.
        AppTestSupport.idleUntil(() -> !(current() instanceof StepUpAuthFragment) && current() != null && current().getView() != null);
        return current();
    }

    @Test
    public void editAlertsOpensTheAlertsPageOfTheAccount() throws Exception {
        BankNotifyMeAlertsFragment alerts = (BankNotifyMeAlertsFragment) stepUpFrom("ezra.edit", "TR-8621", R.string.edit_alerts);
        NavController nav = navHost.getNavController();
        assertEquals(R.id.editAlertNavigationFragment, nav.getCurrentDestination().getId());
        assertEquals(R.id.action_to_crosssell_preapprovedoffers, nav.getPreviousBackStackEntry().getDestination().getId());
        // The wait lasts until the adapter is set and the loader is hidden, so the row count
        // reflects the loaded preferences: one seeded alert gives one row.
        AppTestSupport.idleUntil(() -> alerts.binding.listLayoutSection.list.getAdapter() != null
                && alerts.binding.loader.getVisibility() == View.GONE);
        assertEquals("TR-8621", alerts.transientReferenceId);
        assertEquals(1, alerts.binding.listLayoutSection.list.getAdapter().getItemCount());
    }

    @Test
    public void notifyMeOpensTheStartScreenOfTheAccount() throws Exception {
        // The start screen's hero image loads through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        BankNotifyMeAlertSettingsFragment start = (BankNotifyMeAlertSettingsFragment) stepUpFrom("nia.intro", "TR-8622", R.string.notify_me);
        NavController nav = navHost.getNavController();
        assertEquals(R.id.notifyMeIntroFragment, nav.getCurrentDestination().getId());
        assertEquals(R.id.action_to_crosssell_preapprovedoffers, nav.getPreviousBackStackEntry().getDestination().getId());
        assertEquals("TR-8622", start.transientReferenceId);
        assertEquals("ENABLED", start.notifyMeEnrolmentState);
        // The start screen's description shows the contact-us text when it is opened this way.
        assertEquals(start.getString(R.string.notifyme_startpage_CV_contact_us_text), start.binding.tabDesc.getText().toString());
    }

    private Fragment current() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
