package ca.renlerix.retail.simplifiedregistration.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.SpinnerAdapter;

import androidx.navigation.NavController;

import app.linkcard.listeners.ActionCreateProfileForLinkCardArgs;
import ca.renlerix.app.CreateProfileSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import model.ProvinceDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Create profile, for a pending card: each field is checked (the birth year against the province's age of majority);
 * a complete profile goes on to the terms with the card to link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateProfileFragmentTest {

    @Test
    public void aCompleteProfileGoesOnToTheTermsWithTheCard() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new CreateProfileSubcomponentFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionCreateProfileForLinkCardArgs("LinkRewardsCard", "636273998000", "ada@example.com"));
        CreateProfileFragment fragment = new CreateProfileFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // The pending card is shown grouped in fours.
        assertEquals(View.VISIBLE, fragment.binding.frameLayout.getVisibility());
        assertEquals("6362 - 7399 - 8000", fragment.binding.fourthInput.getText().toString());

        // A birth year under Ontario's age of majority and a missing first name are refused.
        fragment.binding.sixthInput.setText("Lovelace");
        fragment.binding.seventhInput.setText("4165550199");
        fragment.binding.secondInput.setText(String.valueOf(java.time.LocalDate.now().getYear() - 10));
        fragment.binding.firstInput.setText("12 Main St");
        fragment.binding.thirdInput.setText("Toronto");
        fragment.binding.spinner.setSelection(position(fragment.binding.spinner.getAdapter(), "Ontario"));
        fragment.binding.eighthInput.setText("M4B1B3");
        fragment.binding.firstButton.performClick();
        assertNotNull(fragment.binding.fifthInput.getError());
        assertEquals(host.getString(R.string.dob_error_age), fragment.binding.secondInput.getError().toString());
        assertNull(fragment.binding.sixthInput.getError());
        assertEquals(R.id.action_createProfileForLinkCard, nav.getCurrentDestination().getId());

        // Complete: on to the terms with the profile's card.
        fragment.binding.fifthInput.setText("Ada");
        fragment.binding.secondInput.setText("1985");
        fragment.binding.firstButton.performClick();
        assertEquals(R.id.id_65, nav.getCurrentDestination().getId());
        LinkCardDto card = nav.getCurrentBackStackEntry().getArguments().getParcelable("linkCardData");
        assertEquals("Ada", card.getFirstName());
        assertEquals(1985, card.getBirthYear());
        assertEquals("M4B1B3", card.getAddresses().getPostalCode());
        assertEquals("416-555-0199".replace("-", ""), card.getAddresses().getPhone());
        assertEquals("LinkRewardsCard", nav.getCurrentBackStackEntry().getArguments().getString("origin"));
    }

    private static int position(SpinnerAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((ProvinceDto) adapter.getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }
}
