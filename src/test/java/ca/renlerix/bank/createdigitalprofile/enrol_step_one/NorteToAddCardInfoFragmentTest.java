package ca.renlerix.bank.createdigitalprofile.enrol_step_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.bank.signin.EnrolNowTest;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The digital profile's card step, reached from the bank sign-in's "Enrol now": the device is profiled, an enrolment
 * starts, and the card number and CVC (encrypted with the enrolment's certificate) find the card, whose details go on to
 * the PIN step; the card's PIN proves the cardholder, and the create-login step gets the enrolment with the cardholder's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToAddCardInfoFragmentTest {

    @After
    public void closeScreens() {
        EnrolNowTest.close();
    }

    @Test
    public void cardCvcAndPinProveTheCardholderThenCreateLoginOpens() throws Exception {
        AuthorizationActivity auth = EnrolNowTest.createLogin("TR-3101", "5454545454545454");

        NorteToBundleData data = EnrolNowTest.navHost(auth).getNavController().getCurrentBackStackEntry()
                .getArguments().getParcelable("norteToBundleInfo");
        assertEquals("5454 5454 5454 5454", data.getCreditCardNumber());
        assertEquals("QC", data.getCardholderProvince());
        assertNotNull(data.getPinCertificate());
        assertNotNull(data.getJwtToken());
        assertNotNull(data.getAuthenticateCardInfo());
    }
}
