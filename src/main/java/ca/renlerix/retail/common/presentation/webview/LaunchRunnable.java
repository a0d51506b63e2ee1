/*
 * Starts the view model's offline task coroutine in its own viewModelScope, so the task is
 * cancelled when that view model is cleared.
 */
package ca.renlerix.retail.common.presentation.webview;

import androidx.lifecycle.ViewModelKt;

public final class LaunchRunnable implements Runnable {

    public final CtcWebViewViewModel viewModel;

    public LaunchRunnable(CtcWebViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        CtcWebViewViewModel viewModel = this.viewModel;
        // Each run passes a fresh AddOfflineTaskCoroutine bound to this view model to
        // BuildersKt.launch.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddOfflineTaskCoroutine(viewModel, null));
    }
}
