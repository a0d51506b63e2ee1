package ca.renlerix.retail.common.widget;

import android.view.View;

/**
 * Forwards toolbar back clicks to the toolbar's back click listener
 */
public final class CenteredBackClickListener implements View.OnClickListener {

    public final CttCenteredBackClickListenerToolbar toolbar;

    public CenteredBackClickListener(CttCenteredBackClickListenerToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no backClickListener is set on the toolbar.
        if (toolbar.backClickListener != null) {
            toolbar.backClickListener.onBackClick();
        }
    }
}
