/*
 * Exercises the manual address form reached from the postal address screen. The postalAddress
 * helper starts the ReplacementServer gateway, seeds and steps up a cardholder, and opens the nav
 * graph at the postal screen. The openForm helper taps the residence's manual link and checks that
 * navigation reached the form. The tests fill the form, save it, and check what the postal screen
 * shows; the residence case also submits and polls the gateway until the address is stored. A form
 * with no street and no province picked stays open with two error layouts visible.
 */
package ca.renlerix.bank.postal.address.manual_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import address.form.AddressUtils;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto;
import ca.renlerix.bank.postal.address.PostalAddressFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Postal address entered by hand: the residence link opens the manual form, whose saved address is sent to the gateway;
 * a form missing its street or province is not saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManualAddressEntryTest {

    @Test
    public void aResidenceTypedByHandIsSaved() throws Exception {
        NavHostFragment navHost = postalAddress("lea.manual", "TR-8311");
        // The postal screen is captured before the form opens, because the form then replaces it
        // as the primary fragment.
        PostalAddressFragment postal = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        ManualAddressFragment form = openForm(navHost);

        form.binding.firstInput.setText("55 Birch Lane");
        // postalCodeInput takes the city and thirdInput the postal code.
        form.binding.postalCodeInput.setText("Toronto");
        form.binding.thirdInput.setText("M4B 1B3");
        // The spinner is set to the index of the R.string.on_full label in the list
        // collectProvinceLabels returns for the activity.
        form.binding.countrySpinner.setSelection(AddressUtils.INSTANCE.collectProvinceLabels(form.requireActivity()).indexOf(form.getString(R.string.on_full)));
        // Idles so the spinner's selection is processed before save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        form.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Save returns to the postal screen rather than leaving the form open.
        assertEquals(R.id.add_edit_postal_address_fragment, navHost.getNavController().getCurrentDestination().getId());
        // The failure message is the footer text itself, so a mismatch shows what was actually
        // displayed.
        assertTrue(postal.binding.footerText.getText().toString(), postal.binding.footerText.getText().toString().startsWith("55 Birch Lane"));

        postal.binding.consentCheckBox.performClick();
        postal.binding.submitButton.performClick();
        // postalAddress returns only the nav host, so the account is read through
        // ReplacementServer.shared().
        JsonObject address = CardholderTestSupport.account(ReplacementServer.shared(), "TR-8311").getAsJsonObject("cardholder").getAsJsonObject("address");
        // Polls up to 1000 × 25 ms, which is 25 seconds, for civicLine1 to appear.
        for (int i = 0; i < 1000 && !address.has("civicLine1"); i++) {
            Thread.sleep(25); // the save goes out on the HTTP threads
        }
        assertEquals("55 Birch Lane", address.get("civicLine1").getAsString());
        // Spaces are stripped first, so the typed M4B 1B3 matches whether or not the gateway keeps
        // the space.
        assertEquals("M4B1B3", address.get("postalCode").getAsString().replace(" ", ""));
    }

    @Test
    public void aMailingAddressTypedByHandIsShownUnderTheMailingField() throws Exception {
        NavHostFragment navHost = postalAddress("mo.mailing", "TR-8313");
        PostalAddressFragment postal = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // subtitleText opens the form for the mailing address, which the form reports as the type
        // EnterMailingAddressManual.
        postal.binding.subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ManualAddressFragment form = (ManualAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("EnterMailingAddressManual", form.getAddressType());

        form.binding.firstInput.setText("9 Elm Street");
        form.binding.postalCodeInput.setText("Ottawa");
        form.binding.thirdInput.setText("K1A 0B1");
        form.binding.countrySpinner.setSelection(AddressUtils.INSTANCE.collectProvinceLabels(form.requireActivity()).indexOf(form.getString(R.string.on_full)));
        shadowOf(Looper.getMainLooper()).idle();
        form.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.add_edit_postal_address_fragment, navHost.getNavController().getCurrentDestination().getId());
        // The saved mailing address holds the short code ON, although the spinner was set from the
        // full label.
        assertEquals("ON", postal.getMailingAddressSavedData().getAddressProvince());
        // The mailing address is shown in sectionLabel, not in the footer used for the residence.
        assertTrue(postal.binding.sectionLabel.getText().toString(), postal.binding.sectionLabel.getText().toString().startsWith("9 Elm Street"));
    }

    @Test
    public void aFormWithoutStreetStaysOpenWithItsError() throws Exception {
        NavHostFragment navHost = postalAddress("max.manual", "TR-8312");
        ManualAddressFragment form = openForm(navHost);

        // Only the city and postal code are filled; the street input and the province spinner are
        // left untouched.
        form.binding.postalCodeInput.setText("Toronto");
        form.binding.thirdInput.setText("M4B 1B3");
        form.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The form's destination id is still current, so save did not navigate back.
        assertEquals(R.id.action_postalAddressFragment_to_enterAddressFragment, navHost.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, form.binding.firstErrorLayout.getVisibility());
        // Both the first and the fourth error layouts show after a single save.
        assertEquals(View.VISIBLE, form.binding.fourthErrorLayout.getVisibility());
    }

    /** The postal address screen of the app's nav graph, for a stepped-up cardholder. */
    private static NavHostFragment postalAddress(String name, String ref) throws Exception {
        // Each call starts the gateway, seeds the user and reference, and steps the user up before
        // the screen opens.
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, name, ref);
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> c.createInjectorMap());
        CardholderTestSupport.stepUp(server, name);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        // The postal screen is the graph's start destination, so the manual form is pushed
        // directly on top of it.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    /** The residence's "enter it by hand" link opens the manual form. */
    private static ManualAddressFragment openForm(NavHostFragment navHost) {
        ((PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).binding.phoneLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checking the destination here makes every test that uses openForm fail early if the link
        // stops opening the form.
        assertEquals(R.id.action_postalAddressFragment_to_enterAddressFragment, navHost.getNavController().getCurrentDestination().getId());
        return (ManualAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
