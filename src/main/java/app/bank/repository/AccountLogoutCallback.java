/*
 * Completes a logout: on success it resets the repository's shared account cache to
 * BankAccount.EMPTY and then reports the result to the composite callback. On failure it only
 * forwards the error and leaves the cached account untouched.
 */
package app.bank.repository;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.network.core.model.BankAccount;

import com.newrelic.agent.android.instrumentation.Instrumented;

import product.ProductCode;

@Instrumented
public final class AccountLogoutCallback implements ResultCallback<String> {

    @NonNull
    public final BankAccountRepository repository;
    @NonNull
    public final CompositeCallback callback;

    public AccountLogoutCallback(@NonNull BankAccountRepository repository, @NonNull CompositeCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        BankAccount emptyAccount = BankAccount.EMPTY;
        // This is the same lock that the retrieve and sign-in callbacks hold around their cache
        // writes, so account updates from all three never interleave.
        synchronized (ProductCode.NOT_LOGGED) {
            repository.accountCache.setValue(emptyAccount);
        }

        callback.onSuccess(result);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        callback.onFailure(throwable);
    }
}
