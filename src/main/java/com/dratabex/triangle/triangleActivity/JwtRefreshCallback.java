/*
 * After a token refresh succeeds, repeats the message center request through the activity held by
 * the originating message center callback; the returned token and URL are not read.
 */
package com.dratabex.triangle.triangleActivity;

import com.dratabex.triangle.triangleInterface.VolleyCallback;

class JwtRefreshCallback implements VolleyCallback {

    final MessageCenterCallback callback;

    JwtRefreshCallback(MessageCenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccessResponse(String accessToken, String requestURL) {
        callback.activity.callMessageCenterAPI();
    }

    @Override
    public void onFailureResponse(String errorCode, int statusCode) {
    }
}
