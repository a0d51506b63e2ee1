/*
 * Stand-in for the CA MAS SDK (not served): the token server refused a request with an error code.
 */
package com.ca.mas.core.oauth;

public class OAuthServerException extends Exception {

    private final int errorCode;

    public OAuthServerException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
