/*
 * Relays a local broadcast to the message center screen: every received intent, whatever its
 * contents, makes the owning activity's message list fragment reload its data.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver{

    final TriangleMessageCenterActivity activity;

    MessageReceiver(final TriangleMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.crimsonMessageCenterFragment.loadData();
    }
}
