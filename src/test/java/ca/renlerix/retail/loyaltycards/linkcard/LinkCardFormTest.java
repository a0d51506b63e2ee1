/*
 * Both tests set up the form the same way: a host, nav_graph, id_b39 with linkCard arguments, and
 * then the fragment itself. The first fills in the names, street, city and postal code and
 * continues. It expects openCttLoyaltyRewardsTnc, with a LinkCardDto parcelable carrying the first
 * name and the postal code without its space. The second only types a valid postal code and checks
 * that the picker input stays hidden and the field keeps its plain border drawable.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Linking an existing card: the form's details go on, as the card to link, to the rewards terms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LinkCardFormTest {

    @Test
    public void theFormSendsTheCardAndItsOwnerToTheTerms() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        Bundle args = new Bundle();
        args.putString("screenname", "linkCard");
        args.putString("cardNumber", "6362739950000017");
        // The same arguments go into both the navigation and the fragment, so the destination and
        // the form agree on the screen name and card number.
        nav.navigate(R.id.id_b39, args);
        LinkCardFormFragment fragment = new LinkCardFormFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, nav, fragment);
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.fourthInput.setText("Ada");
        fragment.binding.fifthInput.setText("Lovelace");
        fragment.binding.firstInput.setText("1 Main St");
        fragment.binding.secondInput.setText("Toronto");
        // The province stays at its default. Selecting CA-QC instead sends the form to the Quebec
        // terms.
        fragment.binding.eighthInput.setText("M5V 2T6");
        fragment.binding.continueButton.performClick();

        // The controller is checked right after the click, without idling, so this navigation
        // happens synchronously.
        assertEquals(R.id.openCttLoyaltyRewardsTnc, nav.getCurrentDestination().getId());
        Bundle sent = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("linkCard", sent.getString("screenname"));
        // The card to link travels as a parcelable built from the form fields.
        LinkCardDto card = sent.getParcelable("linkCardData");
        assertEquals("Ada", card.getFirstName());
        // Typing M5V 2T6 stores M5V2T6, so the space is removed before the card is sent on.
        assertEquals("M5V2T6", card.getAddresses().getPostalCode());
    }

    @Test
    public void aValidPostalCodeShowsNoError() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        Bundle args = new Bundle();
        args.putString("screenname", "linkCard");
        args.putString("cardNumber", "6362739950000017");
        nav.navigate(R.id.id_b39, args);
        LinkCardFormFragment fragment = new LinkCardFormFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, nav, fragment);
        shadowOf(Looper.getMainLooper()).idle();

        fragment.binding.eighthInput.setText("M5V 2T6");
        // Idling lets any validation posted by the text change run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, fragment.binding.pickerInput.getRoot().getVisibility());
        // Robolectric's drawable shadow reports the resource the background was created from, so
        // this confirms the field kept edit_text_border rather than switching to another drawable.
        assertEquals(R.drawable.edit_text_border, shadowOf(fragment.binding.eighthInput.getBackground()).getCreatedFromResId());
    }
}
