/*
 * Reacts to a Boolean signal for the rewards fragment. When the value is true and the fragment is
 * attached and resumed, it copies the repository's current account state into the view model's
 * LiveData. It then shows an error dialog unless that account is GUEST.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;

import ca.renlerix.retail.common.domain.model.Account;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RewardsAccountObserver implements Function1<Boolean, Unit> {
    public final /* synthetic */ RewardsFragment fragment;

    public RewardsAccountObserver(RewardsFragment rewardsFragment) {
        this.fragment = rewardsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        RewardsFragment rewardsFragment = this.fragment;
        // Both guards return early, so a detached fragment, or one only STARTED and not RESUMED,
        // ignores the signal.
        if (rewardsFragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        if (!rewardsFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return Unit.INSTANCE;
        }
        if (bool.booleanValue()) {
            CardTransactionsViewModel viewModel = rewardsFragment.getViewModel();
            MutableLiveData accountLiveData = viewModel.getAccountLiveData();
            // setValue must run on the main thread; the value is read back at once and compared by
            // identity with Account.GUEST.
            accountLiveData.setValue(viewModel.accountRepository.getAccountState().getValue());
            if (accountLiveData.getValue() != Account.GUEST) {
                rewardsFragment.showErrorDialog();
            }
        }
        return Unit.INSTANCE;
    }
}
