package ca.renlerix.bank.contact_info.edit_personal_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PersonalInformationFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Phone numbers, from the app's nav graph: the saved phone replaces the cardholder's, then the success page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PersonalInformationFragmentTest {

    @Test
    public void savesTheEditedPhoneThenOpensTheSuccessPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "nia.phones", "TR-8201");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nia.phones", c -> screen -> {
            if (screen instanceof PersonalInformationFragment) {
                new PersonalInformationFragmentInjectorFactory(c).create(screen).inject(screen);
            }
        });
        CardholderTestSupport.stepUp(server, "nia.phones");

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8201");
        args.putString("navigationFromWhichScreen", "ContactInformation");
        ArrayList<CardHolderTelephoneDto> phones = new ArrayList<>();
        phones.add(new CardHolderTelephoneDto("4165550134", "HOME", "MOBILE"));
        args.putParcelableArrayList("retrieveCardHolder", phones);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.personalInformationFragment, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();

        PersonalInformationFragment screen = (PersonalInformationFragment) current(navHost);
        assertEquals("(416) 555-0134", screen.binding.input1.getText().toString());
        assertEquals("Mobile", screen.binding.spinner1.getSelectedItem().toString());

        screen.binding.input1.setText("(647) 555-0188");
        screen.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.notifyContactInformationSuccessFragment);

        assertEquals(R.id.notifyContactInformationSuccessFragment, nav.getCurrentDestination().getId());
        assertEquals("personalInformation", nav.getCurrentBackStackEntry().getArguments().getString("contactInformationSuccessFrom"));
        JsonArray saved = CardholderTestSupport.account(server, "TR-8201").getAsJsonObject("cardholder").getAsJsonArray("telephones");
        assertEquals(1, saved.size());
        JsonObject phone = saved.get(0).getAsJsonObject();
        assertEquals("6475550188", phone.get("number").getAsString());
        assertEquals("MOBILE", phone.get("type").getAsString());
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
