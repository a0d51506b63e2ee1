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
        // Unboxing throws NullPointerException if a null value is delivered.
        boolean isLoading = (Boolean) o;
        CtcWebViewFragment binding = fragment;
        if (isLoading) {
            ContentLoadingProgressBar progressBar = binding.getBinding().progressBar;
            // Showing is posted to the bar's queue, but hiding through a() runs at once.
            progressBar.post(new androidx.core.widget.d_2(progressBar));
        } else {
            binding.getBinding().progressBar.a();
        }
    }
}
