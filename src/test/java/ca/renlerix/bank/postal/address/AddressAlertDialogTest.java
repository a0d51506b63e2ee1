/*
 * Opens the postal address screen for a stepped-up cardholder. It checks that the right-side image
 * button shows a ConfirmDialog and that the dialog's confirm button dismisses it. The host's
 * injector lambda injects only PostalAddressFragment, through PostalAddressInjectorFactory, so any
 * other screen the graph creates gets no injection.
 */
package ca.renlerix.bank.postal.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import address.form.ConfirmDialog;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PostalAddressInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The postal address screen's alert icon (OpenAddressDialogClickListener) opens ConfirmDialog; its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddressAlertDialogTest {

    @Test
    public void theAlertIconOpensTheDialogWhichItsButtonCloses() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "ava.postalert", "TR-8371");
        // The lambda maps the component to a per-screen injector; a screen that is not a
        // PostalAddressFragment is left alone.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ava.postalert", c -> screen -> {
            if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // The step-up runs before the graph starts, so the screen opens for a stepped-up user.
        CardholderTestSupport.stepUp(server, "ava.postalert");
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8371");
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        // The DTO repeats the same street, city, province, country and postal code in both halves,
        // once after HOME and once after RENT.
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PostalAddressFragment screen = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.getRightSideImageBtn().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog.getLatestDialog returns the most recently created dialog, which is the one
        // the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same Dialog object is checked after the click, so this proves that instance was
        // dismissed, not replaced.
        assertFalse(dialog.isShowing());
    }
}
