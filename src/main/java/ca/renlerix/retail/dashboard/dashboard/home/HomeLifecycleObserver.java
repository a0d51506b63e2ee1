/*
 * Acts on lifecycle events from the owner it is registered with. On ON_START with a signed-in
 * account, it has the account repository fetch the account and report to a LoyaltyRefreshCallback.
 * On ON_PAUSE, it unsubscribes the content card manager. Every other event falls through both
 * checks and does nothing.
 */
package ca.renlerix.retail.dashboard.dashboard.home;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.renlerix.retail.braze.contentcard.ContentCardManager;

import account.LoginLevel;

public final class HomeLifecycleObserver implements LifecycleEventObserver {
    public final TriangleDashBoardViewModel viewModel;

    public HomeLifecycleObserver(TriangleDashBoardViewModel triangleDashBoardViewModel) {
        this.viewModel = triangleDashBoardViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        TriangleDashBoardViewModel triangleDashBoardViewModel = this.viewModel;
        // Refresh on start only when a user is signed in
        if (event == onStart && triangleDashBoardViewModel.getAccountRepository().getAccount().getLoginStatus() != LoginLevel.NOT_LOGGED) {
            // The callback is created as an inner instance of the view model, so it holds a
            // reference to that same view model.
            triangleDashBoardViewModel.getAccountRepository().fetchAccount(triangleDashBoardViewModel.new LoyaltyRefreshCallback());
        }
        // This is a separate check, not an else branch, but a single event can match at most one
        // of the two conditions.
        if (event == Lifecycle.Event.ON_PAUSE) {
            ContentCardManager contentCardManager = triangleDashBoardViewModel.getBrazeContentCards();
            // getBrazeContentCards may return null, and then the pause does nothing.
            if (contentCardManager != null) {
                contentCardManager.unsubscribe();
            }
        }
    }
}
