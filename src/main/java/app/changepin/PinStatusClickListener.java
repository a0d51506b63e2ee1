/*
 * On click, starts a logout through the account repository of the owning ChangePinLockedDialog's
 * view model, with a combined loading and PinStatusCallback callback. Unlike
 * AccountLockedOkayClickListener, it sends no analytics event first.
 */
package app.changepin;

import app.callbacks.CallbackFactory;
import bank.pin.ChangePinViewModel;
import bank.pin.PinStatusCallback;

import android.view.View;

public final class PinStatusClickListener implements View.OnClickListener {
    public final ChangePinLockedDialog owner;

    public PinStatusClickListener(ChangePinLockedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChangePinLockedDialog dialog = this.owner;
        ChangePinViewModel viewModel = dialog.getFragment().getViewModel();

        viewModel.getAccountRepository().logout(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new PinStatusCallback(viewModel)));
    }
}
