package ca.renlerix.retail.common.presentation.webview;

import androidx.lifecycle.n0_2;

public final class LaunchRunnable implements Runnable {

    public final CtcWebViewViewModel viewModel;

    public LaunchRunnable(CtcWebViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        CtcWebViewViewModel viewModel = this.viewModel;
        // Each run passes a fresh AddOfflineTaskCoroutine bound to this view model to
        // kotlinx.coroutines.e_2.c.
        kotlinx.coroutines.e_2.c(n0_2.a(viewModel), null, null, new AddOfflineTaskCoroutine(viewModel, null), 3);
    }
}
