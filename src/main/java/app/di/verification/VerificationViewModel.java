/*
 * A view model that keeps a BankAccountRepository for its screen and passes the NetworkLiveData
 * handle to BaseViewModel. It adds no behaviour of its own.
 */
package app.di.verification;

import app.bank.repository.BankAccountRepository;
import net.dralafen.NetworkLiveData;
import app.connectivity.BaseViewModel;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class VerificationViewModel extends BaseViewModel {
    @NonNull
    public final BankAccountRepository repository;

    public VerificationViewModel(
            @NonNull NetworkLiveData handle,
            @NonNull BankAccountRepository repository) {

        super(handle);
        this.repository = repository;
    }
}
