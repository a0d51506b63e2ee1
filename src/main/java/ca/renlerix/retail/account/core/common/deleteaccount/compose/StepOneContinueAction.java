/*
 * Click action for continuing from step one: each call records an analytics event and then
 * launches a pager scroll in the captured coroutine scope.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import androidx.compose.foundation.pager.PagerState;

import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel;

import app.event.DeleteAccountEvent;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StepOneContinueAction implements Function0 {
    public final DeleteAccountViewModel viewModel;
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public StepOneContinueAction(DeleteAccountViewModel viewModel, CoroutineScope scope, PagerState pagerState) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // A fresh event with a fixed name is built on every click and tracked through the view
        // model's analytics before the scroll is launched.
        DeleteAccountEvent DELETE_ACCOUNT_ONE = new DeleteAccountEvent("triangle_AccountDeletion_Step1");
        viewModel.analytics.track(DELETE_ACCOUNT_ONE);
        ScrollToFirstPageKt.launchScrollToFirstPage(scope, pagerState);
        return Unit.INSTANCE;
    }
}
