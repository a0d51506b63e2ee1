/*
 * Sends a click on the web view toolbar's back control to the back press handling of its activity.
 */
package ca.renlerix.retail.common.presentation.webview;

import android.view.View;

public final class ToolbarBackClickListener implements View.OnClickListener {

    public final WebViewToolbar toolbar;

    public ToolbarBackClickListener(WebViewToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /*
     * WebViewToolbar back pressed listener
     */
    @Override
    public void onClick(View v) {
        int defaultState = WebViewToolbar.DEFAULT_STATE;
        toolbar.getActivity().onBackPressed();
    }

}
