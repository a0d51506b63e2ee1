/*
 * Drives ApiClient2 against the shared replacement gateway, with a user signed in before each
 * test. It checks one successful post and two refusals that come back as ApiError codes.
 */
package app.auth.callbacks;

import static org.junit.Assert.assertEquals;


import app.api.ApiError;
import app.api.RequestUtil;
import app.auth.callbacks.GatewayTestSupport.Outcome;
import app.callbacks.ResultCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank gateway client against the replacement gateway: signed-in requests and the error-header mapping. */
@RunWith(RobolectricTestRunner.class)
public class ApiClient2Test {

    /**
     * JUnit builds a new test instance for each test method, and so a new client.
     */
    private final ApiClient2 client = new ApiClient2(new RequestUtil());

    @Before
    public void startGateway() throws Exception {
        GatewayTestSupport.start();
        // Waits for MASUser.login and fails the setup if no user came back, so each test starts
        // signed in.
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
    }

    @Test
    public void signedInUserGetsProfile() throws Exception {
        Outcome profile = new Outcome();
        client.post(profile, "mobile/v1/profile/retrieveProfile", new JSONObject());
        // The success value arrives as the raw JSON body text.
        JSONObject body = new JSONObject((String) profile.await().value);
        assertEquals("Sam Lee", body.getString("commonName"));
        assertEquals("sam.lee", body.getString("username"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gatewayErrorHeadersBecomeApiErrors() throws Exception {
        JSONObject foreign = new JSONObject().put("transientReference", "TR-1001");
        Outcome account = new Outcome();
        client.post(account, "mobile/v1/account/retrieveAccount", foreign);
        // The post completes, but the gateway's error header comes back as an ApiError with code
        // 40008 for this account reference.
        assertEquals(40008, ((ApiError) account.await().error).getErrorCode());

        Outcome expired = new Outcome();
        // This call sends a null session and an unknown access token. The raw ResultCallback cast
        // is what the unchecked suppression covers.
        client.sendRequest("mobile/v1/profile/retrieveProfile", "{}", null, "no-such-token", (ResultCallback) expired);
        assertEquals(885, ((ApiError) expired.await().error).getErrorCode());
    }
}
