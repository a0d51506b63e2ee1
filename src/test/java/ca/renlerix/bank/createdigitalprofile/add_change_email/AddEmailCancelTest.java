/*
 * Starts the mcpartner_login graph at the add e-mail step without starting the replacement
 * gateway, presses Cancel and checks the confirmation text. It then confirms through the dialog's
 * link and expects the graph to reach the digital profile welcome destination.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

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

/** The add e-mail step of a profile with no e-mail (the bank sign-in's graph): Cancel asks, and cancelling the profile returns to its welcome. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddEmailCancelTest {

    @Test
    public void cancellingTheProfileReturnsToTheDigitalProfileWelcome() throws Exception {
        // The full injector map lets each destination the graph reaches be injected.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // The add e-mail step reads this bundle and the create-login bundle below from its
        // arguments.
        args.putParcelable("norteToBundleInfo", new NorteToBundleData("S-1", "J-1", null, null, "OMX", null, "en", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData(null, "mia.new", "Maple#2024", host.getString(R.string.text_no), false));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.ctbNorteToChangeEmailFragmentAction, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddEmailFragment screen =
                (NorteToAddEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // Cancel shows a confirmation dialog first; nothing navigates until its link is pressed.
        screen.binding.includePassword.cancelButton.performClick();
        assertEquals(screen.getString(R.string.text_exit_create_profile_cancel_message), AlertDialogHelper.binding.dialogText.getText().toString());
        // The dialog's link is the option that cancels the profile; the idle lets the navigation
        // it triggers complete.
        AlertDialogHelper.binding.link.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.destination_digital_profile_welcome_graph, nav.getCurrentDestination().getId());
    }
}
