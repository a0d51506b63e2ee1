package app.changepin;

import analytics.events.BankChangePinEvent;
import app.callbacks.CallbackFactory;
import app.ui.base.BaseFragment;
import bank.pin.ChangePinViewModel;
import bank.pin.PinStatusCallback;

import android.view.View;

/**
 * Okay button: tracks an analytics event first, then runs accountRepository with a loading
 * callback combined with a PinStatusCallback.
 */
public final class AccountLockedOkayClickListener implements View.OnClickListener {
    public final ChangePinLockedDialog owner;

    public AccountLockedOkayClickListener(ChangePinLockedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.owner.fragment;

        // Throws ClassCastException unless the fragment's view model is a ChangePinViewModel.
        ChangePinViewModel viewModel = (ChangePinViewModel) fragment.getViewModel();
        viewModel.analyticsBus.track(new BankChangePinEvent("Triangle_AccLocked_Okay"));
        ChangePinViewModel viewModel2 = (ChangePinViewModel) fragment.getViewModel();

        viewModel2.accountRepository.execute(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel2.loader), new PinStatusCallback(viewModel2)));
    }


}
