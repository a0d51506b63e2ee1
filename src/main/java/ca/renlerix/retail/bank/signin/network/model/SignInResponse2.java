/*
 * Maps the sign-in reply body through Gson, with a nested SessionInfo2 for the session fields.
 * Apart from the nested session and the SSO flag, the fields have no getters. The token is the
 * only field code can overwrite after parsing.
 */
package ca.renlerix.retail.bank.signin.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class SignInResponse2 {

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("UID")
    @Expose
    String uid;

    @SerializedName("userName")
    @Expose
    String userName;

    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("ttl")
    @Expose
    String ttl;

    @SerializedName("role")
    @Expose
    String role;

    @SerializedName("languages")
    @Expose
    String languages;

    @SerializedName("sessionInfo")
    @Expose
    SessionInfo2 sessionInfo;

    /**
     * Boxed, so it stays null when the reply omits the key; callers that unbox it directly throw
     * NullPointerException.
     */
    @SerializedName("isSimplifiedSsoEnabled")
    @Expose
    Boolean isSimplifiedSsoEnabled;

    public final Boolean getIsSimplifiedSsoEnabled() {
        return isSimplifiedSsoEnabled;
    }

    public final SessionInfo2 getSessionInfo() {
        return sessionInfo;
    }

    /**
     * Replaces the token parsed from the reply, and a later read sees this value instead.
     */
    public final void setToken(String tokenLocal) {
        token = tokenLocal;
    }
}
