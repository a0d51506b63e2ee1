/*
 * Turns the outcome of an e-statement request into LiveData updates on the shared
 * TermsConditionViewModel. On success it posts true to successLiveData. On failure it either posts
 * false there or, for the two API error codes checked below, posts true to dialogLiveData so an
 * observer can react.
 */
package bank.estatement;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.ApiException;

@Instrumented
public final class EStatementResultCallback implements ResultCallback {
    public final TermsConditionViewModel viewModel;

    public EStatementResultCallback(TermsConditionViewModel termsConditionViewModel) {
        this.viewModel = termsConditionViewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        TermsConditionViewModel termsConditionViewModel = this.viewModel;
        MutableLiveData<Boolean> successLiveData = termsConditionViewModel.successLiveData;
        // A Throwable that is not an ApiException has no error code to check, so it always counts
        // as a plain failure.
        if (!(th instanceof ApiException)) {
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            successLiveData.postValue(Boolean.valueOf(false));
            return;
        }
        ApiException apiException = (ApiException) th;
        // These error codes show the dialog instead of a plain failure
        if (apiException.getErrorCode() == 885 || apiException.getErrorCode() == 855) {
            termsConditionViewModel.dialogLiveData.postValue(Boolean.valueOf(true));
        } else {
            successLiveData.postValue(Boolean.valueOf(false));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.viewModel.successLiveData.postValue(Boolean.valueOf(true));
    }
}
