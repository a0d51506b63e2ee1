/*
 * Runnable that hides a LoadingLayout, clearing its pending-hide flag and resetting its
 * visible-since time to -1 before setting it GONE.
 */
package ca.renlerix.retail.common.presentation.widget;

import android.view.View;

public final class LoadingHideTask implements Runnable {

    public final LoadingLayout loadingLayout;

    public LoadingHideTask(final LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void run() {
        loadingLayout.hideScheduled = false;
        loadingLayout.visibleSinceMillis = -1;
        loadingLayout.setVisibility(View.GONE);
    }
}
