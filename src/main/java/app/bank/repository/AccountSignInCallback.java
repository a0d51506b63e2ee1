/*
 * Finishes a bank sign-in by mapping the profile to a BankAccount and writing it to the shared
 * cache. It then switches the repository's event forwarder on or off according to the account's
 * login product, and posts one or two sign-in analytics events before the composite callback
 * learns of success. The repository's sessionManager must already be assigned, because it is
 * dereferenced here. Failures are only forwarded.
 */
package app.bank.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;
import app.network.dto.UserProfileDto;

import analytics.events.BankSignInEvent;
import analytics.events.BankSignInEventName;

import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.analytics.events.EdgeEventForwarder;
import product.ProductCode;

@Instrumented
public final class AccountSignInCallback implements ResultCallback<UserProfileDto> {

    @NonNull
    public final BankAccountRepository repository;
    @NonNull
    public final CompositeCallback callback;

    public AccountSignInCallback(@NonNull BankAccountRepository repository, @NonNull CompositeCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserProfileDto result) {
        BankAccount bankAccount = BankModelMapper.toBankAccount(result);
        // Update the account
        synchronized (ProductCode.NOT_LOGGED) {
            repository.accountCache.setValue(bankAccount);
        }

        // Enable the forwarder unless the login product is OMR or OMP
        ProductCode loginCode = BankAccountRepository.getLoginType(bankAccount);
        EdgeEventForwarder forwarder = repository.sessionManager;
        // For example, a default card with product code OMR disables the forwarder. A default card
        // with any other code enables it, and so does having no default card, since getLoginType
        // then yields CTT.
        forwarder.setEnabled(!ProductCode.OMR.equals(loginCode) && !ProductCode.OMP.equals(loginCode));

        repository.analyticsTracker.post(new BankSignInEvent(BankSignInEventName.SUCCESSFUL_BANK_SIGNIN.getAnalyticsName()));

        // Starts true, so an account with no default card still counts. Only a default card
        // carrying a non-empty loyalty number clears the flag. Only the first card marked default
        // (compared case-insensitively) is checked.
        boolean isSitbo = true;
        for (BankCardInfo card : bankAccount.bankCardInfo) {
            if (card.isDefault.equalsIgnoreCase("true")) {
                isSitbo = TextUtils.isEmpty(card.loyaltyNumber);
                break;
            }
        }

        if (isSitbo) {
                repository.analyticsTracker.post(new BankSignInEvent(BankSignInEventName.SUCCESSFUL_SITBO_BANK_SIGNIN.getAnalyticsName()));
        }

        // Return the result to our callback
        callback.onSuccess("");
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        callback.onFailure(throwable);
    }
}
