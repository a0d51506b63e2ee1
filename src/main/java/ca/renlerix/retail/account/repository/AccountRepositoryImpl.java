/*
 * Account repository that passes all seven dependencies to its AccountRepository base. It also
 * keeps its own references to the Gigya client and the settings, building an IdpService over the
 * client and a FeatureToggle over the settings. Its two inner callbacks turn a
 * ResultCallback<String> from an identity-provider sign-in into outcomes for a
 * ResultCallback<SignInResponse>. IdpResponseCallback routes success to handleSignInSuccess and
 * failure to handleSignInFailure. SignInResponseCallback forwards everything to a
 * TokenSignInCallback.
 */
package ca.renlerix.retail.account.repository;

import account.api.AccountApiClient;

import account.auth.AccountRepository;
import account.auth.AccountStateHolder;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;
import app.callbacks.ResultCallback;
import app.estatement.view.StatementView;
import app.gigya.GigyaClient;

import androidx.annotation.NonNull;

import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse;
import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import identity.IdpService;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountRepositoryImpl extends AccountRepository {

    @NonNull
    public final GigyaClient service;
    @NonNull
    public final AppSettings store;
    @NonNull
    public final IdpService idpService;
    @NonNull
    public final IdpService.FeatureToggle featureToggle;

    public AccountRepositoryImpl(@NonNull AccountApiClient api,
                                 @NonNull GigyaClient service,
                                 @NonNull CtcCookieManager cookieManager,
                                 @NonNull AnalyticsEventBus analyticsEventBus,
                                 @NonNull AppSettings store,
                                 @NonNull StatementView statementView,
                                 @NonNull AccountStateHolder accountStateHolder) {
        super(api, service, cookieManager, analyticsEventBus, store, statementView, accountStateHolder);
        this.service = service;
        this.store = store;
        // Built once per repository, over the same GigyaClient instance that was given to the base
        // class.
        this.idpService = new IdpService(service);
        this.featureToggle = new IdpService.FeatureToggle(store);
    }

    /** The IdP's JWT goes straight to the profile fetch, as on the single-sign-on path. */
    public final class IdpResponseCallback implements ResultCallback<String> {
        @NonNull
        public final ResultCallback<SignInResponse> delegate;

        /**
         * Non-static inner class, so each instance is tied to its enclosing repository and calls
         * that repository's sign-in handlers.
         */
        public IdpResponseCallback(@NonNull ResultCallback<SignInResponse> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(String token) {
            // The token argument is not used; handleSignInSuccess receives the delegate and null.
            handleSignInSuccess(delegate, null);
        }

        @Override
        public void onFailure(@NonNull Throwable throwable) {
            handleSignInFailure(throwable, delegate);
        }
    }

    /** The IdP's JWT is exchanged with the backend for a session, as a password sign-in's is. */
    public final class SignInResponseCallback implements ResultCallback<String> {
        @NonNull
        public final ResultCallback<String> tokenCallback;

        public SignInResponseCallback(boolean rememberMe, @NonNull ResultCallback<SignInResponse> delegate) {
            // rememberMe is fixed at construction and reaches only TokenSignInCallback; both
            // success and failure are forwarded to it unchanged.
            this.tokenCallback = new TokenSignInCallback(rememberMe, delegate);
        }

        @Override
        public void onSuccess(String token) {
            tokenCallback.onSuccess(token);
        }

        @Override
        public void onFailure(@NonNull Throwable throwable) {
            tokenCallback.onFailure(throwable);
        }
    }
}
