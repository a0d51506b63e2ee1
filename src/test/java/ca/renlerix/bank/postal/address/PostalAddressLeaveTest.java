/*
 * Checks the leave confirmation on the postal address screen when that screen is the graph's start
 * destination. After two changes to the email input, the toolbar back button shows
 * ConfirmationDialogHelper.dialog. Answering No dismisses it and the host keeps running. A second
 * back followed by Yes dismisses it and finishes the host activity.
 */
package ca.renlerix.bank.postal.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import address.form.ConfirmationDialogHelper;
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

/** The mailing address after an edit: the toolbar's back asks first; "No" stays, "Yes" leaves without saving. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostalAddressLeaveTest {

    @Test
    public void backAfterAnEditAsksFirst() throws Exception {
        // No step-up is done and the server is not kept, because nothing is read back from the
        // gateway.
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "eli.postleave", "TR-8381");
        // Only PostalAddressFragment is injected; other screens get nothing from the lambda.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("eli.postleave", c -> screen -> {
            if (screen instanceof PostalAddressFragment) {
                new PostalAddressInjectorFactory(c).create(screen).inject(screen);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8381");
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PostalAddressFragment screen = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The first change after the view is built is not the member's; the second is an edit.
        screen.binding.emailInput.setText("1");
        screen.binding.emailInput.setText("12");
        screen.binding.toolbar.backButton.performClick();
        // The dialog is read from the static ConfirmationDialogHelper.dialog field rather than
        // through Robolectric's latest dialog.
        assertTrue(ConfirmationDialogHelper.dialog.isShowing());
        ConfirmationDialogHelper.dialog.findViewById(R.id.actionNo).performClick();
        // No dismisses the dialog at once; this check runs before any looper idle.
        assertFalse(ConfirmationDialogHelper.dialog.isShowing());
        // After No the host activity is not finishing, so the screen stays.
        assertFalse(host.isFinishing());

        screen.binding.toolbar.backButton.performClick();
        // The second prompt is reached through the same static field.
        ConfirmationDialogHelper.dialog.findViewById(R.id.actionYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConfirmationDialogHelper.dialog.isShowing());
        // The postal screen is the start destination here, so leaving finishes the host activity
        // instead of navigating.
        assertTrue(host.isFinishing());
    }
}
