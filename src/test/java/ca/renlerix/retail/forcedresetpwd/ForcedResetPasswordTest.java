/*
 * Builds the app component over the shared replacement server and gets the forced-reset view model
 * from its members injector. The reset helper clears the view model's result, calls resetPassword,
 * then polls the main looper until a result arrives or its round limit runs out. The first test
 * registers an account through the sign-in SDK, whose error reply carries the pending account's
 * regToken, and expects the reset of that token to succeed. The second test passes an unknown
 * token and expects the reset to fail. Both tests check that loading ends as false.
 */
package ca.renlerix.retail.forcedresetpwd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.auth.nav.DraneVexPasswordViewModel;
import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.DraneVexPasswordMembersInjector;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Forced password reset: the screen's view model (as its injector builds it) looks up the account of the registration
 * token that sign-in handed over and has the sign-in service invalidate its password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ForcedResetPasswordTest {

    /**
     * Returns the view model's reset result, or null if none came within 1000 rounds of idling
     * plus 20 ms, so a caller's assertEquals fails instead of hanging.
     */
    private static Boolean reset(DraneVexPasswordViewModel viewModel, String regToken) {
        // Clearing the result first keeps a value left from an earlier call from ending the loop
        // at once, since a non-null value means done.
        viewModel.getResetResult().setValue(null);
        viewModel.resetPassword(regToken);
        for (int i = 0; i < 1000 && viewModel.getResetResult().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work on other threads time to post its reply between idles; an
            // interrupt is rethrown unchecked because the helper declares no exception.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return viewModel.getResetResult().getValue();
    }

    @Test
    public void theAccountOfTheTokenIsReset() throws Exception {
        ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();

        // A pending account on the sign-in SDK, one of the sign-in service's members.
        Map<String, Object> params = new HashMap<>();
        params.put("email", "forced.reset@example.com");
        params.put("password", "Old#Pass2024");
        String[] reply = new String[1];
        // The test relies on onError: its data holds the pending account's JSON with the regToken.
        // If onSuccess ran instead, reply[0] would stay null and the parse below would fail.
        Gigya.getInstance(Account2.class).send("accounts.register", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { }
            @Override public void onError(GigyaError error) { reply[0] = error.getData(); }
        });
        // Idling the main looper lets the SDK's callback run, so reply[0] is set before it is
        // parsed.
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject pending = new JSONObject(reply[0]);

        // dependencies.get() builds the view model the way the screen's injector does, wired to
        // component c.
        DraneVexPasswordViewModel viewModel = new DraneVexPasswordMembersInjector(c).dependencies.get();
        assertEquals(Boolean.TRUE, reset(viewModel, pending.getString("regToken")));
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }

    /** A token whose account can't be looked up fails the reset (the screen's failure), it doesn't wait for ever. */
    @Test
    public void aTokenWithNoAccountFailsTheReset() throws Exception {
        ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        DraneVexPasswordViewModel viewModel = new DraneVexPasswordMembersInjector(app.createAppComponent()).dependencies.get();
        // An unknown token gives FALSE within the helper's limit, not null.
        assertEquals(Boolean.FALSE, reset(viewModel, "no-such-token"));
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
