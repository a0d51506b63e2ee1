/*
 * Forwards offer counts sent by local broadcast to the tab host activity. That activity registers
 * this receiver for offersCountAction in onCreate and unregisters it in onDestroy.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OffersCountReceiver extends BroadcastReceiver {

    final TriangleTabHostActivity activity;

    OffersCountReceiver(TriangleTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String count = intent.getStringExtra("offersCount");
        activity.setSaveOfferCount(count);
    }
}
