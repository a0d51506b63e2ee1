package ca.renlerix.bank.createdigitalprofile.enrol_step_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NorteToAddCardInfoFragmentInjectorFactory;
import ca.renlerix.app.NorteToEnrolFragmentInjectorFactory;
import ca.renlerix.app.NorteToPinEntrySubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The digital profile's card step, reached from the enrolment screen: the device is profiled, an enrolment starts, and
 * the card number and CVC (encrypted with the enrolment's certificate) find the card, whose details go on to the PIN step;
 * the card's PIN proves the cardholder, and the create-login step gets the enrolment with the cardholder's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToAddCardInfoFragmentTest {

    @Test
    public void cardCvcAndPinProveTheCardholderThenCreateLoginOpens() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-3001").deepCopy();
            account.addProperty("pin", "7395");
            server.state("bank").getAsJsonObject("accounts").add("TR-3101", account);
            JsonObject card = server.state("bank").getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-3101");
            card.addProperty("pan", "5454545454545454");
            card.addProperty("cvc", "321");
            card.getAsJsonObject("details").addProperty("cardholderProvince", "NS");
            server.state("bank").getAsJsonArray("unenrolledCards").add(card);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToEnrolFragment) {
                new NorteToEnrolFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToAddCardInfoFragment) {
                new NorteToAddCardInfoFragmentInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof NorteToPinEntryFragment) {
                new NorteToPinEntrySubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.norteToEnrolFragment, null);
        NavController nav = navHost.getNavController();
        // The create-login step isn't in the build yet: its destination shows a plain screen.
        navHost.getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String className) {
                return className.endsWith("NorteToCreateLoginFragment") ? new Fragment() : super.instantiate(loader, className);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.enter_manually_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddCardInfoFragment step = (NorteToAddCardInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> step.getCardholderName() != null);

        step.binding.cardNumberLayout.editText.setText("5454545454545454");
        step.binding.cardNumberInput.setText("321");
        step.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_id_3ec);

        assertEquals(R.id.action_id_3ec, nav.getCurrentDestination().getId());
        NorteToBundleData data = nav.getCurrentBackStackEntry().getArguments().getParcelable("norteToBundleInfo");
        assertEquals("5454 5454 5454 5454", data.getCreditCardNumber());
        assertEquals("NS", data.getCardholderProvince());
        assertNotNull(data.getPinCertificate());
        assertNotNull(data.getJwtToken());

        NorteToPinEntryFragment pinStep = (NorteToPinEntryFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        pinStep.binding.pinInput.editText.setText("7395");
        pinStep.binding.passwordInclude.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment);

        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, nav.getCurrentDestination().getId());
        NorteToBundleData proven = nav.getCurrentBackStackEntry().getArguments().getParcelable("norteToBundleInfo");
        assertNotNull(proven.getAuthenticateCardInfo());
        assertEquals(data.getJwtToken(), proven.getJwtToken());
    }
}
