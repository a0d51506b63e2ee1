/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.GSResponse (not served):
 * the error code, message and data of one answered request.
 */
package com.gigya.socialize;

/**
 * Null data becomes an empty GSObject, and errorCode, plus errorMessage when it is not null, are
 * written into data, so they appear in the response text.
 */
public class GSResponse {

    private final int errorCode;
    private final String errorMessage;
    private final GSObject data;

    public GSResponse(int errorCode, String errorMessage, GSObject data) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data == null ? new GSObject() : data;
        this.data.put("errorCode", errorCode);
        if (errorMessage != null) {
            this.data.put("errorMessage", errorMessage);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public GSObject getData() {
        return data;
    }

    public String getResponseText() {
        return data.toJsonString();
    }

    public String getString(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public boolean getBool(String key, boolean defaultValue) {
        return data.getBool(key, defaultValue);
    }

    @Override
    public String toString() {
        return getResponseText();
    }
}
