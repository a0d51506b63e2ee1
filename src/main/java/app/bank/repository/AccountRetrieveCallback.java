/*
 * Handles a profile fetch: the returned UserProfileDto is mapped to a BankAccount, stored in the
 * repository's account cache and then passed on to the composite callback. A failure is forwarded
 * without touching the cache.
 */
package app.bank.repository;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.network.dto.UserProfileDto;

import ca.renlerix.retail.bank.network.core.model.BankAccount;

import com.newrelic.agent.android.instrumentation.Instrumented;

import product.ProductCode;

@Instrumented
public final class AccountRetrieveCallback implements ResultCallback<UserProfileDto> {

    @NonNull
    public final BankAccountRepository repository;
    @NonNull
    public final CompositeCallback callback;

    public AccountRetrieveCallback(@NonNull BankAccountRepository repository, @NonNull CompositeCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserProfileDto result) {
        BankAccount bankAccount = BankModelMapper.toBankAccount(result);
        // Update the account
        synchronized (ProductCode.NOT_LOGGED) {
            // postValue is LiveData's deferred update, so it can run from a background callback.
            // Observers may therefore see the new account after the composite callback below has
            // already received it.
            repository.accountCache.postValue(bankAccount);
        }

        // Return the result to our callback
        callback.onSuccess(bankAccount);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        callback.onFailure(throwable);
    }
}
