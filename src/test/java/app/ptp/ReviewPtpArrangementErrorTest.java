/*
 * Runs the real review fragment in a Robolectric host against the test gateway and checks the two
 * dialogs a refused submit can raise. Each test starts the gateway, signs in, builds the fragment
 * with parcelled payment data and an entry of dashboard, and shows it. It then clicks Submit,
 * idles the main looper until the dialog appears and presses the dialog's positive button. The
 * first test puts the fragment on the app graph with home and then the review pushed, so the OK
 * can be checked as a return home. The second ends the session after the screen is shown and
 * checks the sign-in activity that gets started.
 */
package app.ptp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ReviewPtpArrangementInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The arrangement review when the gateway refuses the promise (40008, an account the user doesn't hold): the
 * arrangement dialog shows and its OK takes the user back to the dashboard; when the bank session has ended, the retry
 * dialog shows and its OK opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPtpArrangementErrorTest {

    @Test
    public void refusedArrangementShowsTheDialogWhoseOkGoesHome() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        // The host activity injects the fragment through the review injector built from the
        // component; the unchecked cast adapts that injector to the type the host expects.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new ReviewPtpArrangementInjector(c));
        ReviewPtpArrangementFragment fragment = new ReviewPtpArrangementFragment();
        Bundle args = new Bundle();
        // This account reference is one the gateway refuses with 40008; the display amount, plain
        // amount and account label are passed as the screen shows and sends them.
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData("TR-9408", "$ 75,00", "75.00", "Chequing 0042", null, "2026-12-20"));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The graph is attached after the fragment is shown, and pushing home and then the review
        // makes home the destination the OK is expected to return to.
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.ptpInteracPaymentFragment);

        AppTestSupport.click(fragment.requireView(), "Submit");
        // The submit reply is asynchronous, so the test idles until the error value is posted
        // before looking for the dialog.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getErrorMessageResId().getValue() != null);
        assertEquals(Integer.valueOf(40008), fragment.getViewModel().getErrorMessageResId().getValue());
        // One more idle lets the observer reacting to the error show the dialog before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.ptp_dialog_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // The positive button's navigation is posted to the main looper, so the looper is drained
        // before the destination is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        // Seeds a cardholder with this user and account reference on the freshly started gateway,
        // so the sign-in below has an account to hold.
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "sam.ended", "TR-7476");
        GatewayTestSupport.signIn("sam.ended", "Birch#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new ReviewPtpArrangementInjector(c));
        ReviewPtpArrangementFragment fragment = new ReviewPtpArrangementFragment();
        Bundle args = new Bundle();
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData("TR-7476", "$ 75,00", "75.00", "Chequing 0042", null, "2026-12-20"));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Ended after the screen is shown, so the screen loads in a live session and only the
        // submit meets the ended one.
        GatewayTestSupport.endSession();

        AppTestSupport.click(fragment.requireView(), "Submit");
        // No error value is awaited on this path; the wait is for any AlertDialog to appear, since
        // the retry dialog is what this path raises.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.ptp_dialog_retry_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-in is started for a result on the host activity, so it is read from the host's
        // shadow.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        // The extra defaults to false when absent, so this passes only when the intent marks a
        // bank sign-in.
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
    }
}
