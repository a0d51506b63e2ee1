/*
 * Stand-in for the CA MAS SDK (not served): the listener that MAS holds for authentication prompts. The app only
 * registers one; the stand-in never prompts.
 */
package com.ca.mas.foundation;

public interface MASAuthenticationListener {

    /** A sign-in is needed; the stand-in never asks. */
    default void onAuthenticateRequest(android.content.Context context, long requestId,
            com.ca.mas.foundation.auth.MASAuthenticationProviders providers) {
    }

    /** A one-time password is needed; the stand-in never asks. */
    default void onOtpAuthenticateRequest(android.content.Context context, MASOtpAuthenticationHandler handler) {
    }
}
