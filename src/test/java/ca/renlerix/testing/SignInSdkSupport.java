package ca.renlerix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gigya.Account2;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import replacementserver.ReplacementServer;

/** Accounts on the sign-in SDK's stand-in for the registration and password tests. */
public final class SignInSdkSupport {

    private SignInSdkSupport() {
    }

    /** The sign-in site's policy for a new account's e-mail: checked by a code (206006, as the simplified registration has it) or later (206002). */
    public static void verifyNewEmailsByCode(boolean byCode) throws Exception {
        ReplacementServer.shared().state("retail_auth").addProperty("emailVerification", byCode ? "code" : "link");
    }

    /** Registers a new (pending) account and answers the registration token that the SDK hands back for it. */
    public static String registerPending(String email, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        String[] reply = new String[1];
        Gigya.getInstance(Account2.class).send("accounts.register", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { }
            @Override public void onError(GigyaError error) { reply[0] = error.getData(); }
        });
        AppTestSupport.idleUntil(() -> reply[0] != null);
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(reply[0]).getString("regToken");
    }
}
