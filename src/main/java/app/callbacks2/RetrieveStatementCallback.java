/*
 * Turns a network result into view model state. A failure posts true to showErrorData, whatever
 * the throwable was, and a success posts the result to retrieveStatementData.
 */
package app.callbacks2;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import ca.renlerix.bank.estatement.networking.model.RetrieveStatementInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RetrieveStatementCallback implements ResultCallback {
    public final ViewStatementViewModel viewModel;

    public RetrieveStatementCallback(ViewStatementViewModel viewStatementViewModel) {
        this.viewModel = viewStatementViewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.viewModel.showErrorData.postValue(Boolean.TRUE);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the result is any other type, while a null result
        // is posted as null.
        this.viewModel.retrieveStatementData.postValue((RetrieveStatementInfo) obj);
    }
}
