/*
 * Reports a card lost from the lost/stolen destination, using a NavHostController built by hand
 * instead of a NavHostFragment. open seeds and signs in the test's own user and injects either the
 * lost/stolen or the success fragment. It then wires fragment and dialog navigators onto a
 * container, starts the graph at id_455 with the card arguments, and waits for the footer. One
 * test submits and checks that the server record holds the lost state and reason, and that
 * navigation moved to the success destination with the reference. The other sets yesterday as the
 * last request date and checks that a new dialog replaces the already-reported one and nothing is
 * recorded.
 */
package ca.renlerix.bank.employment_info.report_lost_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.ReportCardLostStolenFragmentFactory;
import ca.renlerix.app.ReportCardLostStolenSuccessInjectorFactory;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** Reporting a card lost from the app's nav destination: reason and status chosen, the gateway records it, the next screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReportCardLostStolenFragmentTest {

    /**
     * Set by open, so each test must call open before reading server or nav.
     */
    private ReplacementServer server;
    private NavHostController nav;

    /** Signs the test's own cardholder in and opens the lost/stolen destination for its one card. */
    private ReportCardLostStolenFragment open(String user, String reference, String lastCardRequestDate) throws Exception {
        // Each call starts the gateway and seeds its own user and reference.
        server = GatewayTestSupport.start();
        CardholderTestSupport.seed(server, user, reference);
        CardholderTestSupport.account(server, reference).getAsJsonObject("cardholder")
                .addProperty("lastCardRequestDate", lastCardRequestDate);
        GatewayTestSupport.signIn(user, "Cedar#2024");

        // Any fragment that is not the lost/stolen screen gets the success injector, because the
        // success screen is the destination reached after a submit.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance ->
                (instance instanceof ReportCardLostStolenFragment ? new ReportCardLostStolenFragmentFactory(c).create(instance)
                        : new ReportCardLostStolenSuccessInjectorFactory(c).create(instance)).inject(instance));
        FrameLayout container = new FrameLayout(host);
        // The container needs an id, so FragmentNavigator can place fragments in it and
        // findFragmentById can find them below.
        container.setId(View.generateViewId());
        host.setContentView(container);
        nav = new NavHostController(host);
        // The lifecycle owner and view model store are set before setGraph, which NavController
        // needs before it can create back-stack entries.
        nav.setLifecycleOwner(host);
        nav.setViewModelStore(host.getViewModelStore());
        nav.getNavigatorProvider().addNavigator(new FragmentNavigator(host, host.getSupportFragmentManager(), container.getId()));
        // NavInflater needs a navigator for every destination type in the graph, so both fragment
        // and dialog navigators are added before inflate.
        nav.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(host, host.getSupportFragmentManager()));
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // Overriding the start destination makes setGraph open the lost/stolen screen directly,
        // with args as its arguments.
        graph.setStartDestination(R.id.id_455);
        // Lets Navigation.findNavController, called on views inside the container, find this
        // controller.
        Navigation.setViewNavController(container, nav);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", reference);
        args.putString("cardNumber", "7301");
        args.putBoolean("isPrimaryCardHolder", true);
        nav.setGraph(graph, args);
        shadowOf(Looper.getMainLooper()).idle();

        ReportCardLostStolenFragment screen =
                (ReportCardLostStolenFragment) host.getSupportFragmentManager().findFragmentById(container.getId());
        // The cardholder look-up fills the single-card footer.
        AppTestSupport.idleUntil(() -> screen.binding.footer.label.getText().toString().contains("7301"));
        // The footer shows the cardholder's name followed by the card number in parentheses.
        assertEquals("JANE DOE (7301)", screen.binding.footer.label.getText().toString());
        return screen;
    }

    private static void reportLost(ReportCardLostStolenFragment screen) {
        // Picks an option in each of the two groups and then submits; callers check the outcome
        // themselves.
        screen.binding.emptyState.optionGroupOne.check(R.id.radioLost);
        screen.binding.emptyState.optionGroupTwo.check(R.id.radioDot5);
        screen.binding.actionButton.performClick();
    }

    @Test
    public void aLostCardIsReportedToTheGateway() throws Exception {
        reportLost(open("nora.lost", "TR-7301", "2025-05-01"));

        JsonObject account = CardholderTestSupport.account(server, "TR-7301");
        // The report and the navigation are asynchronous, so the test waits until the success
        // destination is current before checking the record.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.link_to_fragment_temporary_error);
        // account is the server's live JSON, so these values are what the gateway stored for the
        // report.
        assertEquals("LOST_STOLEN", account.getAsJsonObject("statement").get("state").getAsString());
        assertEquals("LS", account.get("lostStolenReason").getAsString());
        assertEquals(R.id.link_to_fragment_temporary_error, nav.getCurrentDestination().getId());
        assertEquals("TR-7301", nav.getCurrentBackStackEntry().getArguments().getString("transientReferenceId"));
    }

    @Test
    public void aCardReportedInTheLastFewDaysIsNotReportedAgain() throws Exception {
        // A last request date of yesterday makes the screen show its already-reported dialog as
        // soon as it loads.
        ReportCardLostStolenFragment screen = open("omar.lost", "TR-7302", LocalDate.now().minusDays(1).toString());
        Dialog already = ShadowDialog.getLatestDialog();
        assertTrue(already.isShowing());

        reportLost(screen);
        shadowOf(Looper.getMainLooper()).idle();

        // A different dialog instance is now showing, so the submit opened a new dialog instead of
        // sending a report.
        assertTrue(ShadowDialog.getLatestDialog() != already && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(CardholderTestSupport.account(server, "TR-7302").has("lostStolenReason"));
        // The screen stays on the lost/stolen destination.
        assertEquals(R.id.id_455, nav.getCurrentDestination().getId());
    }
}
