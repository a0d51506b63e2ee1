/*
 * Result callback for the payment request: success posts true to paymentEnabled, and failure
 * becomes an error code on the view model's errorCode LiveData.
 */
package selnomex.dialog;

import analytics.events.SelnoMexErrorEvent;

import androidx.annotation.NonNull;

import app.api.ApiError;

import app.callbacks.ResultCallback;

import app.cardactivation.CardActivationErrorHandler;

public final class PaymentErrorCallback implements ResultCallback<String> {

    @NonNull
    public final SelnoMexViewModel viewModel;

    public PaymentErrorCallback(@NonNull SelnoMexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String s) {
        viewModel.paymentEnabled.postValue(true);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        // Only an ApiError carries a server code.
        if (throwable instanceof ApiError) {
            final ApiError error = (ApiError) throwable;
            // Code 40045 also sends SelnoMexErrorEvent on the analytics bus before the code is
            // posted like any other API error.
            if (40045 == error.getErrorCode()) {
                viewModel.navigator.dispatch(new SelnoMexErrorEvent());
            }
            CardActivationErrorHandler.postErrorCode(error, viewModel.errorCode);
        }
        else {
            // Any other failure posts 0, which shows the generic error.
            viewModel.errorCode.postValue(0);
        }
    }

}
