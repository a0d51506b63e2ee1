/*
 * Stand-in for the CA MAS SDK (not served): the gateway refused a sign-in; the response keeps its headers.
 */
package com.ca.mas.core.auth;

import com.ca.mas.foundation.MASResponse;

public class AuthenticationException extends Exception {
    private final MASResponse<?> response;

    public AuthenticationException(MASResponse<?> response) {
        super("HTTP " + response.getResponseCode());
        this.response = response;
    }

    public MASResponse<?> getResponse() {
        return response;
    }
}
