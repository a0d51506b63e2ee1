/*
 * Lifecycle observer that reacts only to ON_PAUSE. On that event it asks the dashboard view model
 * for its content card manager and unsubscribes it. Every other lifecycle event passes through
 * with no effect.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.renlerix.retail.braze.contentcard.ContentCardManager;

public final class ContentCardPauseObserver implements LifecycleEventObserver {

    public ContentCardPauseObserver(BankDashBoardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final BankDashBoardViewModel viewModel;

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            ContentCardManager manager = viewModel.getContentCardManager();
            // The view model may hand back no manager, and in that case the pause does nothing.
            if (manager != null) {
                manager.unsubscribe();
            }
        }
    }

}
