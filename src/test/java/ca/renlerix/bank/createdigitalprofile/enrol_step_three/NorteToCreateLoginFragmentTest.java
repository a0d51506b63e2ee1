package ca.renlerix.bank.createdigitalprofile.enrol_step_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.ResultCallback;
import app.crypto.RsaCrypto;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The digital profile's create-login step, in the bank sign-in's graph after the card and PIN steps: the username and
 * password are captured, the e-mail is confirmed, and the review step activates the profile and opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToCreateLoginFragmentTest {

    private static String cert;

    /** An enrolment whose card and PIN are proven, as the card and PIN steps leave it: {session id, jwt}. */
    private static String[] provenEnrolment(AppTestSupport.Host host, String ref, String pan) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject bank = server.state("bank");
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-3001").deepCopy();
            account.addProperty("pin", "7395");
            bank.getAsJsonObject("accounts").add(ref, account);
            JsonObject card = bank.getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", ref);
            card.addProperty("pan", pan);
            card.addProperty("cvc", "456");
            bank.getAsJsonArray("unenrolledCards").add(card);
            cert = bank.get("pinTransportCertificate").getAsString();
        }
        String[] enrolment = GatewayTestSupport.openEnrolment(host.component);
        ApiClient2 gateway = host.component.imageLoaderProvider.get();
        step(gateway, enrolment, "mobile/v1/enroll/validateCard", new JSONObject()
                .put("panCipherText", RsaCrypto.encrypt(pan, cert)).put("cvcCipherText", RsaCrypto.encrypt("456", cert)));
        step(gateway, enrolment, "mobile/v1/enroll/authenticateCardholder", new JSONObject().put("pinCipherText", RsaCrypto.encrypt("7395", cert)));
        return enrolment;
    }

    private static void step(ApiClient2 gateway, String[] enrolment, String path, JSONObject body) throws Exception {
        GatewayTestSupport.Outcome outcome = new GatewayTestSupport.Outcome();
        gateway.sendRequest(path, body.toString(), enrolment[0], enrolment[1], (ResultCallback) outcome);
        assertNull(outcome.await().error);
    }

    private static NavHostFragment startAtCreateLogin(AppTestSupport.Host host, String[] enrolment) {
        Bundle args = new Bundle();
        args.putParcelable("norteToBundleInfo", new NorteToBundleData(enrolment[0], enrolment[1], cert, "5 4 5 4", "OMX",
                new AuthenticateCardResponseDto("OPERATIONAL", "OPERATIONAL", "kai.card@example.com"), "EN", "ON"));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login,
                R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return navHost;
    }

    private static void fill(NorteToCreateLoginFragment login, String username, String password, String confirmation) {
        login.binding.confirmPasswordInput.setText(username);
        login.binding.passwordComponent.passwordEditText.setText(password);
        login.binding.usernameLayout.editText.setText(confirmation);
        login.binding.includePasswordInstruction.submitButton.performClick();
    }

    @Test
    public void credentialsEmailAndReviewCreateTheProfileThenTheBankSignInOpens() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = startAtCreateLogin(host, provenEnrolment(host, "TR-3201", "5454545454541111"));
        NavController nav = navHost.getNavController();

        fill((NorteToCreateLoginFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment(),
                "kai.card", "Maple#2024", "Maple#2024");
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_3da);
        NorteToConfirmEmailFragment confirm = (NorteToConfirmEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("kai.card@example.com", confirm.binding.emailText.getText().toString());
        confirm.binding.includePassword.continueButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_navigation_norteToReviewDetailsFrag);
        shadowOf(Looper.getMainLooper()).idle();

        NorteToReviewAccountDetailsFragment review = (NorteToReviewAccountDetailsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("kai.card", review.binding.emailText.getText().toString());
        review.binding.consentCheckBox.setChecked(true);
        review.binding.termsCheckBox.setChecked(true);
        review.binding.passwordInclude.continueButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.creditCardFragment);

        assertEquals(R.id.creditCardFragment, nav.getCurrentDestination().getId());
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            JsonObject user = server.state("bank").getAsJsonObject("users").getAsJsonObject("kai.card");
            assertEquals("Maple#2024", user.get("password").getAsString());
            assertEquals("kai.card@example.com", user.getAsJsonObject("profile").get("emailAddress").getAsString());
            assertEquals("kai.card", server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-3201").get("owner").getAsString());
        }
    }

    @Test
    public void aTakenUsernameShowsUnderTheFieldAndTheStepStays() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = startAtCreateLogin(host, provenEnrolment(host, "TR-3202", "5454545454542222"));
        NorteToCreateLoginFragment login = (NorteToCreateLoginFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        fill(login, "jane.doe", "Maple#2024", "Maple#2024");
        AppTestSupport.idleUntil(() -> login.binding.errorLayout.getVisibility() == View.VISIBLE);

        assertEquals(login.getString(2132018700), login.binding.errorLayout.getErrorText().getText().toString());
        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aPasswordMissingARuleOrAMismatchedConfirmationSendsNothing() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = startAtCreateLogin(host, provenEnrolment(host, "TR-3203", "5454545454543333"));
        NorteToCreateLoginFragment login = (NorteToCreateLoginFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        fill(login, "kai.rules", "maple2024", "maple2024");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.getViewModel().getPasswordMatches());
        fill(login, "kai.rules", "Maple#2024", "Maple#2025");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.binding.usernameLayout.errorContainer.getVisibility() == View.VISIBLE);
        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, navHost.getNavController().getCurrentDestination().getId());
    }
}
