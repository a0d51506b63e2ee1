package ca.renlerix.retail.common.presentation.widget;

import android.view.View;

/** Shows the loading layout once the show delay has passed, unless a hide came first. */
public final class LoadingShowTask implements Runnable {

    public final LoadingLayout loadingLayout;

    public LoadingShowTask(final LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void run() {
        loadingLayout.showScheduled = false;
        if (!loadingLayout.hiding) {
            loadingLayout.visibleSinceMillis = System.currentTimeMillis();
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }
}
