package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

/**
 * Error body of a failed wallet call.
 */
public class ServerExceptionRes {
    @Expose
    int errorCode;
    @Expose
    String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
