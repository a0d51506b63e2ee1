/*
 * Sends a BankChangePinEvent tagged Triangle_AccLocked_Okay through the owning dialog's fragment
 * view model when clicked. It then starts a logout on the view model's account repository, passing
 * one callback that CallbackFactory.combine builds from a loading callback over getLoading() and a
 * PinStatusCallback.
 */
package app.changepin;

import analytics.events.BankChangePinEvent;
import app.callbacks.CallbackFactory;
import app.ui.base.BaseFragment;
import bank.pin.ChangePinViewModel;
import bank.pin.PinStatusCallback;

import android.view.View;

public final class AccountLockedOkayClickListener implements View.OnClickListener {
    public final ChangePinLockedDialog owner;

    public AccountLockedOkayClickListener(ChangePinLockedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.owner.getFragment();

        ChangePinViewModel viewModel = (ChangePinViewModel) fragment.getViewModel();
        // The event is sent before logout is requested. The cast above throws ClassCastException
        // if the fragment's view model is not a ChangePinViewModel.
        viewModel.getAnalyticsBus().dispatch(new BankChangePinEvent("Triangle_AccLocked_Okay"));
        ChangePinViewModel viewModel2 = (ChangePinViewModel) fragment.getViewModel();

        viewModel2.getAccountRepository().logout(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel2.getLoading()), new PinStatusCallback(viewModel2)));
    }


}
