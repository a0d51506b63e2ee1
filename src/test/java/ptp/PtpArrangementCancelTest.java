/*
 * Builds the payment-arrangement fragment by hand with dashboard-entry arguments and gives its
 * NavController the app graph over plain test navigators. It pushes the dashboard and then the
 * arrangement destination, so back has somewhere to return to. It then presses back twice: the
 * first dialog is answered with the negative button and the controller must not move, and the
 * second with the positive button, which must leave the controller on the dashboard. The @After
 * hook empties the host's window views.
 */
package ptp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentArrangementMembersInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Back on the payment-arrangement screen opened from the bank dashboard asks whether to cancel the promise:
 * "never mind" (IndexedFunction0) stays on the screen, the positive button (ArrangementAction) returns to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpArrangementCancelTest {

    private AppTestSupport.Host host;

    @After
    public void release() {
        if (host != null) {
            for (View window : AppTestSupport.windows(host)) {
                if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backAsksAndTheConfirmationReturnsToTheDashboard() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        // The cast is unchecked because the members injector is typed to the fragment, while
        // startHost takes an injector of Object.
        host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new PtpPaymentArrangementMembersInjector(c));
        PtpPaymentArrangementFragment fragment = new PtpPaymentArrangementFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-2001");
        // The card's transient reference is the same TR-2001 that transientReferenceId names.
        args.putParcelable("bankCard", new BankCardInfo("BLOCKED1", "PRIMARY", "************8765", "OMX", "TR-2001", "true", "MASTERCARD", null));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        NavController nav = Navigation.findNavController(fragment.requireView());
        // Registers AppTestSupport.PlainScreens under both navigator names before setGraph, which
        // needs a navigator for every destination type in the graph it inflates.
        nav.getNavigatorProvider().addNavigator("fragment", new AppTestSupport.PlainScreens("fragment"));
        nav.getNavigatorProvider().addNavigator("dialog", new AppTestSupport.PlainScreens("dialog"));
        nav.setGraph(R.xml.nav_graph);
        // The dashboard is pushed first and the arrangement action second, so the back stack holds
        // the dashboard that the positive answer returns to.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.action_bank_dashboard_to_ptp_make_payment);
        // Waits for an explicit FALSE; a loading value that is still null or TRUE keeps the wait
        // going.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(fragment.getViewModel().isLoading().getValue()));

        fragment.onBackPressed();
        // Idles the main looper so the dialog posted from onBackPressed exists before
        // ShadowDialog.getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(fragment.getString(R.string.ptp_cancel_title),
                ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the negative button the controller has not moved: it is still on the destination
        // reached by the second navigate.
        assertEquals(R.id.action_bank_dashboard_to_ptp_make_payment, nav.getCurrentDestination().getId());

        fragment.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back press shows a new dialog, so it is fetched again instead of reusing the
        // dismissed one.
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
