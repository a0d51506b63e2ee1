/*
 * Carries the session part of a sign-in reply, filled by Gson from the JSON keys named in each
 * SerializedName; only the token and the secret are read back.
 */
package ca.renlerix.retail.bank.signin.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class SessionInfo2 {

    @SerializedName("sessionToken")
    @Expose
    String sessionToken;

    @SerializedName("sessionSecret")
    @Expose
    String sessionSecret;

    /**
     * Read from "expires_in" as a string and left unparsed; no getter exposes it.
     */
    @SerializedName("expires_in")
    @Expose
    String expiresIn;

    public final String getSessionSecret() {
        return sessionSecret;
    }

    public final String getSessionToken() {
        return sessionToken;
    }
}
