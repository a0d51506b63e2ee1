// Stand-in for the Medallia Digital SDK's error value (the SDK is not served by a registry).
package com.medallia.digital.mobilesdk;

public class MDExternalError {
    public static final int SDK_IS_KILLED = 1;
    public static final int NOT_INITIALIZED = 2;
    public static final int FORM_NOT_FOUND = 3;

    private final int errorCode;
    private final String message;

    public MDExternalError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
