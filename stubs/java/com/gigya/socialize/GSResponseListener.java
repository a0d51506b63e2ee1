/*
 * Stand-in for the legacy Gigya Socialize SDK interface com.gigya.socialize.GSResponseListener
 * (not served).
 */
package com.gigya.socialize;

public interface GSResponseListener {
    void onGSResponse(String method, GSResponse response, Object context);
}
