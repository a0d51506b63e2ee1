package auth;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The outcome of a bank sign-in: the gateway's access token, who signed in and whether the
 * session is authenticated.
 */
@Instrumented
public final class AuthStatusResponse {
    public String accessToken;
    public String username;
    public boolean authenticated;
}
