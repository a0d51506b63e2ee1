/*
 * Listener that the tab host activity installs for taps on an already-selected tab; it keeps a
 * reference to that activity.
 */
package com.dratabex.triangle.triangleActivity;

import com.dratabex.triangle.widget.ReClickableTabHost;

class ReClickTabListener implements ReClickableTabHost.ReClickTab {

    final TriangleTabHostActivity activity;

    ReClickTabListener(TriangleTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReClick(int tabNum) {

    }
}
