package brilanix.listeners;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import java.io.IOException;

/**
 * Delivers the gateway's answer to a promise to the view model: the answer on success, an error
 * dialog when the request could not be made, and a refusal dialog when the gateway refused it.
 */
public final class ScrollableBodyContent implements ResultCallback<String> {
    public final BrilaNixViewModel viewModel;

    public ScrollableBodyContent(BrilaNixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(String value) {
        viewModel.statusData.postValue(Boolean.FALSE);
        viewModel.accountData.postValue(value);
    }

    @Override
    public final void onFailure(@NonNull Throwable e) {
        viewModel.statusData.postValue(Boolean.FALSE);
        if (e instanceof IOException) viewModel.errorData.postValue(Boolean.TRUE);
        else viewModel.dialogData.postValue(Boolean.TRUE);
    }
}
