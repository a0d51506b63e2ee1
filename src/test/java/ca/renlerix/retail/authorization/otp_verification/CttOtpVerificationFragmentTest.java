/*
 * Opens the open_otp destination over the home screen of nav_graph and submits a code into
 * CttOtpVerificationFragment. open signs a member in by finalizing a pending registration. It then
 * writes the expected code and a member record into the replacement server's retail_auth state
 * under the vToken, and navigates with OpenOtpArgs. pending tells whether the vToken is still in
 * the server's otp map. Each test uses its own vToken and e-mail, so their entries do not collide.
 */
package ca.renlerix.retail.authorization.otp_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.OpenOtpArgs;
import ca.renlerix.app.R;
import ca.renlerix.retail.common.data.networking.model.OtpData;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * One-time code check that an API call asks for (open_otp, as TriangleMainActivity's OtpStateObserver opens it): the
 * code sent to the member's e-mail is checked with validate-otp-code; a passed code closes the screen, a wrong one
 * marks the code fields and keeps the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CttOtpVerificationFragmentTest {

    /**
     * Reads under the lock on the server's state object, the same lock that open holds while it
     * writes the entry.
     */
    private static boolean pending(String vToken) throws Exception {
        synchronized (ReplacementServer.shared().state) {
            return ReplacementServer.shared().state("retail_auth").getAsJsonObject("otp").has(vToken);
        }
    }

    /**
     * hostOut is a one-element array because the method returns the fragment while the caller also
     * needs the nav host for its controller.
     */
    private static CttOtpVerificationFragment open(NavHostFragment[] hostOut, String vToken, String email) throws Exception {
        String regToken = SignInSdkSupport.registerPending(email, "Maple#2024");
        // A one-element array lets the anonymous callback set a flag that the wait lambda reads.
        // Both onSuccess and onError set it, so the wait ends however finalizeRegistration
        // answers.
        boolean[] done = new boolean[1];
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", Collections.singletonMap("regToken", regToken),
                new GigyaCallback<GigyaApiResponse>() {
                    @Override public void onSuccess(GigyaApiResponse response) { done[0] = true; }
                    @Override public void onError(GigyaError error) { done[0] = true; }
                });
        AppTestSupport.idleUntil(() -> done[0]);
        // The stored code is 654321, the member record reuses the registration's password, and the
        // users map is keyed by e-mail.
        synchronized (ReplacementServer.shared().state) {
            JsonObject otp = new JsonObject();
            otp.addProperty("code", "654321");
            otp.addProperty("email", email);
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("otp").add(vToken, otp);
            JsonObject member = new JsonObject();
            member.addProperty("password", "Maple#2024");
            member.addProperty("UID", "uid-" + vToken);
            member.addProperty("language", "en");
            member.addProperty("isVerified", true);
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("users").add(email, member);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        // The graph starts at navigation_home, so a finished code check shows up as the controller
        // being back there.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.navigation_home, null);
        navHost.getNavController().navigate(new OpenOtpArgs(new OtpData(vToken, email)));
        shadowOf(Looper.getMainLooper()).idle();
        hostOut[0] = navHost;
        return (CttOtpVerificationFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Puts one character in each field, so code needs at least as many characters as getOtpFields
     * returns or charAt throws; both callers pass six digits.
     */
    private static void enter(CttOtpVerificationFragment otp, String code) {
        EditText[] fields = otp.getBinding().otpWidget.getOtpFields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(String.valueOf(code.charAt(i)));
        }
        otp.getBinding().actionButton.performClick();
    }

    @Test
    public void thePassedCodeClosesTheScreen() throws Exception {
        NavHostFragment[] navHost = new NavHostFragment[1];
        CttOtpVerificationFragment otp = open(navHost, "vtoken-otp-pass", "otp.pass@example.com");
        NavController nav = navHost[0].getNavController();
        assertTrue(otp.getBinding().otpVerificationSubtitle.getText().toString().contains("otp.pass@example.com"));

        enter(otp, "654321");
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.navigation_home);

        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        // The matched code also removed the vToken from the server's otp map.
        assertFalse(pending("vtoken-otp-pass"));
    }

    @Test
    public void aWrongCodeIsMarkedAndTheScreenStays() throws Exception {
        NavHostFragment[] navHost = new NavHostFragment[1];
        CttOtpVerificationFragment otp = open(navHost, "vtoken-otp-wrong", "otp.wrong@example.com");

        enter(otp, "111111");
        // A wrong code has no navigation to wait for, so the test waits for loading to turn false
        // and then idles once more before reading the views.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(otp.getViewModel().getLoading().getValue()));
        shadowOf(Looper.getMainLooper()).idle();

        // 111111 differs from the stored 654321, so the screen stays on open_otp and the server
        // keeps the vToken.
        assertEquals(R.id.open_otp, navHost[0].getNavController().getCurrentDestination().getId());
        assertTrue(pending("vtoken-otp-wrong"));
        assertEquals("Otp incorrect code", otp.getBinding().otpWidget.getBinding().titleText.getText().toString());
        assertEquals(View.VISIBLE, otp.getBinding().otpWidget.getBinding().container.getVisibility());
    }
}
