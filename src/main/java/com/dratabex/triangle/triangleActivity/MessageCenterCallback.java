/*
 * Handles the result of the message center request. On success it refreshes the stored messages,
 * broadcasts a local message_center_event and updates the activity's unread badge. On a 401 or 403
 * it requests a new token, and a successful refresh retries the request.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.trianglelib.WalletService;

class MessageCenterCallback implements VolleyCallback {

    final TriangleTabHostActivity activity;

    MessageCenterCallback(TriangleTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(String result, String requestURL) {
        WalletService.getExistingInstance().getAllMessageCenter();
        Intent intent = new Intent("message_center_event");
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(this.activity)
                .sendBroadcast(intent);
        // The int count is passed on as a string because setMessageCount parses it back to an int.
        int count = WalletService.getExistingInstance().getUnreadMessageCenterCount();
        activity.setMessageCount(String.valueOf(count));
    }

    @Override
    public void onFailureResponse(String result, int statusCode) {
        // Only authorization failures trigger a token refresh; any other status code returns
        // without action.
        if(statusCode == 401 || statusCode == 403) {
            AccountGetJWTService refreshToken = new AccountGetJWTService();
            refreshToken.getResponse(this, null, null, new JwtRefreshCallback(this));
        }
    }
}
