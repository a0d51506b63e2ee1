package ca.renlerix.bank.dashboard.home;

import androidx.lifecycle.A_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.s_2;

import ca.renlerix.retail.braze.contentcard.ContentCardManager;

public final class ContentCardPauseObserver implements A_2 {

    public ContentCardPauseObserver(BankDashBoardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final BankDashBoardViewModel viewModel;

    @Override
    public final void onStateChanged(final D_2 source, final s_2.a_2 event) {
        // Only ON_PAUSE acts, and each pause calls unsubscribe again; a null contentCardManager is
        // skipped.
        if (event == s_2.a_2.ON_PAUSE) {
            ContentCardManager manager = viewModel.contentCardManager;
            if (manager != null) {
                manager.unsubscribe();
            }
        }
    }

}
