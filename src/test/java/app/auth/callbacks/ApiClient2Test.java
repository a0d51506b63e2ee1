package app.auth.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import app.api.ApiError;
import app.api.RequestUtil;
import app.callbacks.ResultCallback;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The bank gateway client against the replacement gateway: signed-in requests and the error-header mapping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClient2Test {

    /** Collects one outcome, running the main looper until it arrives. */
    static final class Outcome implements ResultCallback<Object> {
        Object value;
        Throwable error;

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onFailure(@NonNull Throwable e) {
            error = e;
        }

        Outcome await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (value == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    private final ApiClient2 client = new ApiClient2(new RequestUtil());

    @Before
    public void startGateway() throws Exception {
        ReplacementServer.shared();
        MAS.start(ApplicationProvider.getApplicationContext());
    }

    private void signIn(String user, String password) throws Exception {
        Outcome login = new Outcome();
        MASUser.login(user, password.toCharArray(), new MASCallback<MASUser>() {
            @Override
            public void onSuccess(MASUser result) {
                login.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                login.onFailure(e);
            }
        });
        assertNotNull(String.valueOf(login.await().error), login.value);
    }

    @Test
    public void signedInUserGetsProfile() throws Exception {
        signIn("sam.lee", "Birch#2024");
        Outcome profile = new Outcome();
        client.post(profile, "mobile/v1/profile/retrieveProfile", new JSONObject());
        JSONObject body = new JSONObject((String) profile.await().value);
        assertEquals("Sam Lee", body.getString("commonName"));
        assertEquals("sam.lee", body.getString("username"));
    }

    @Test
    public void gatewayErrorHeadersBecomeApiErrors() throws Exception {
        signIn("sam.lee", "Birch#2024");
        JSONObject foreign = new JSONObject().put("transientReference", "TR-1001");
        Outcome account = new Outcome();
        client.post(account, "mobile/v1/account/retrieveAccount", foreign);
        assertEquals(40008, ((ApiError) account.await().error).getErrorCode());

        Outcome expired = new Outcome();
        client.sendRequest("mobile/v1/profile/retrieveProfile", "{}", null, "no-such-token", (ResultCallback) expired);
        assertEquals(885, ((ApiError) expired.await().error).getErrorCode());
    }
}
