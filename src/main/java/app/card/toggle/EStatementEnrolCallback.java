/*
 * Records an e-statement enrolment result. It stores the info, clears loading and posts whether
 * the state equals ENABLED; on failure it posts eStatementError and clears loading.
 */
package app.card.toggle;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;

public final class EStatementEnrolCallback implements ResultCallback {

    public final BankCardViewModel viewModel;

    public EStatementEnrolCallback(BankCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        EStatementEnrolInfo value = (EStatementEnrolInfo) o;
        viewModel.loading.postValue(false);
        viewModel.eStatementInfo = value;
        // The comparison is exact and case-sensitive, so a state of "enabled" posts false.
        viewModel.eStatementEnabled
                .postValue(value.getEStatementEnrollmentState().equals("ENABLED"));
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        viewModel.eStatementError.postValue(true);
        viewModel.loading.postValue(false);
    }
}
