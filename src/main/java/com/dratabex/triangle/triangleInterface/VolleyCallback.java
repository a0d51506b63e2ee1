/*
 * Result callback for the service classes: success gets a body plus an extra string, and failure
 * gets a message plus an int code.
 */
package com.dratabex.triangle.triangleInterface;

public interface VolleyCallback {
    void onSuccessResponse(String result, String rawCookies);
    void onFailureResponse(String errorCode, int errorStatus);

}
