/*
 * Stand-in for the CA MAS SDK (not served): the listener that MAS holds for authentication prompts. MAS.invoke asks it
 * for a sign-in when a request needs the user's token and no user is signed in (or the token has expired).
 */
package com.ca.mas.foundation;

public interface MASAuthenticationListener {

    /** A sign-in is needed for the request requestId, which is not sent. */
    default void onAuthenticateRequest(android.content.Context context, long requestId,
            com.ca.mas.foundation.auth.MASAuthenticationProviders providers) {
    }

    /** A one-time password is needed; the stand-in never asks. */
    default void onOtpAuthenticateRequest(android.content.Context context, MASOtpAuthenticationHandler handler) {
    }
}
