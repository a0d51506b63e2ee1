/*
 * Shows or hides the web view's progress bar as the loading LiveData changes.
 */
package ca.renlerix.retail.common.presentation.webview;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

public final class LoadingObserver implements Observer {

    public final CtcWebViewFragment fragment;

    public LoadingObserver(CtcWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing throws NullPointerException if the LiveData emits null.
        boolean isLoading = (Boolean) o;
        CtcWebViewFragment binding = fragment;
        if (isLoading) {
            ContentLoadingProgressBar progressBar = binding.getBinding().progressBar;
            // show() posts the showing to the bar's queue.
            progressBar.show();
        } else {
            // hide keeps a bar that has only just appeared on screen for a short minimum time
            // before removing it.
            binding.getBinding().progressBar.hide();
        }
    }
}
