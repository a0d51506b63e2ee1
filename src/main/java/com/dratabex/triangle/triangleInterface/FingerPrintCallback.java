/*
 * Callback pair that reports authentication success or failure, each with a message string.
 */
package com.dratabex.triangle.triangleInterface;

public interface FingerPrintCallback {

    void onAuthenticationSuccess(String message);

    void onAuthenticationFail(String message);
}
