/*
 * Stand-in for the CA MAS SDK (not served): the gateway answered with an error status; the response keeps its
 * headers (the bank's x-ctfs-err and x-dss-err codes).
 */
package com.ca.mas.core.error;

import com.ca.mas.foundation.MASResponse;

public class TargetApiException extends Exception {
    private final MASResponse<?> response;

    public TargetApiException(MASResponse<?> response) {
        super("HTTP " + response.getResponseCode());
        this.response = response;
    }

    public MASResponse<?> getResponse() {
        return response;
    }
}
