/*
 * Continues a dashboard sign-in once the sign-in response arrives. It saves whether simplified SSO
 * is enabled, then asks the identity provider service for user info using the response's session
 * token and secret. The final outcome reaches the ConfigLoadCallback through IdpSignInCallback,
 * which reads this object's repository and callback fields.
 */
package app.bank.repository;

import androidx.annotation.NonNull;

import app.bootstrap.AppSettings;
import identity.IdpService;
import ca.renlerix.bank.dashboard.home.ConfigLoadCallback;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.bank.signin.network.model.SignInResponse2;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DashboardSignInCallback implements ResultCallback<SignInResponse2> {
    @NonNull
    public final BankAccountRepository repository;
    @NonNull
    public final ConfigLoadCallback callback;

    public DashboardSignInCallback(@NonNull BankAccountRepository repository,
                            @NonNull ConfigLoadCallback configFetchCallback
    ) {
        this.repository = repository;
        this.callback = configFetchCallback;
    }

    @Override
    public void onSuccess(@NonNull SignInResponse2 result) {

        AppSettings appSettings = repository.preferences;
        boolean simplifiedSsoEnabled = result.getIsSimplifiedSsoEnabled();
        // apply() updates the in-memory preferences immediately and writes them to disk in the
        // background.
        appSettings.preferences.edit().putBoolean(appSettings.simplifiedSsoKey, simplifiedSsoEnabled).apply();

        AccountRepositoryImpl accountRepository = repository.accountRepository;
        String sessionToken = result.getSessionInfo().getSessionToken();
        String sessionSecret = result.getSessionInfo().getSessionSecret();
        IdpSignInCallback idpCallback = new IdpSignInCallback(this);
        IdpService idpService = accountRepository.idpService;
        // The feature toggle only chooses the response adapter. Both variants wrap the same
        // IdpSignInCallback, and exactly one fetch is issued.
        if (accountRepository.featureToggle.isEnabled()) {
            idpService.fetchUserInfo(sessionToken, sessionSecret, accountRepository.new IdpResponseCallback(idpCallback));
            return;
        }
        idpService.fetchUserInfo(sessionToken, sessionSecret, accountRepository.new SignInResponseCallback(false, idpCallback));
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        // When the sign-in itself fails, both the preference write and the user-info fetch are
        // skipped.
        callback.onFailure(throwable);
    }
}
