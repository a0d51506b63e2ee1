/*
 * Starts the replacement gateway but passes enrolment ids that were never opened on it, so saving
 * the e-mail is refused. The test types matching addresses, presses next and waits for the view
 * model's failure flag. It then checks the technical-difficulties dialog and that the dialog's
 * done button closes it without leaving the step.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog.AlertDialogHelper;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The add e-mail step of a profile with no e-mail whose enrolment the gateway no longer knows: saving the e-mail fails,
 * the technical-difficulties dialog shows, and its button closes it on the same step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddEmailSaveErrorTest {

    @Test
    public void aRefusedSaveShowsTheErrorDialog() throws Exception {
        GatewayTestSupport.start();
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // Unlike AddEmailToReviewTest, which opens an enrolment through the gateway first, these
        // ids are not opened on the gateway.
        args.putParcelable("norteToBundleInfo", new NorteToBundleData("S-gone", "J-gone", null, "5454545454541111", "M1M1M1", null, "EN", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData(null, "ola.gone", "Maple#2024", host.getString(R.string.text_no), false));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.ctbNorteToChangeEmailFragmentAction, args);
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddEmailFragment screen = (NorteToAddEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // Both fields get the same address, as in the passing add e-mail tests, so the request
        // reaches the gateway.
        screen.binding.emailLayout.editText.setText("ola.gone@example.com");
        screen.binding.confirmEmailLayout.editText.setText("ola.gone@example.com");
        screen.binding.includePassword.nextButton.performClick();
        // Only an explicit TRUE ends the wait; the idle after it then runs what the failure posted
        // to the main looper.
        AppTestSupport.idleUntil(() -> Boolean.TRUE.equals(screen.getViewModel().getEmailUpdateFailed().getValue()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.text_technical_difficulties_error), AlertDialogHelper.binding.dialogText.getText().toString());
        assertTrue(AlertDialogHelper.dialog.isShowing());
        AlertDialogHelper.binding.doneButton.performClick();
        // No idle comes between the click and this check, so the done button closes the dialog
        // during the click itself.
        assertFalse(AlertDialogHelper.dialog.isShowing());
        // The current destination is still the add e-mail step, so the error did not navigate
        // away.
        assertEquals(R.id.ctbNorteToChangeEmailFragmentAction, navHost.getNavController().getCurrentDestination().getId());
    }
}
