package ca.renlerix.retail.account.repository;

import account.api.AccountApiClient;

import account.auth.AccountRepository;
import account.auth.AccountStateHolder;

import analytics2.AnalyticsEventBus;

import app.bootstrap.AppSettings;
import app.estatement.view.StatementView;
import app.gigya.GigyaClient;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Passes every dependency to AccountRepository and also keeps its own references to service and
 * store.
 */
@Instrumented
public final class AccountRepositoryImpl extends AccountRepository {

    @NonNull
    public final GigyaClient service;
    @NonNull
    public final AppSettings store;

    public AccountRepositoryImpl(@NonNull AccountApiClient api,
                                 @NonNull GigyaClient service,
                                 @NonNull CtcCookieManager cookieManager,
                                 @NonNull AnalyticsEventBus analyticsEventBus,
                                 @NonNull AppSettings store,
                                 @NonNull StatementView statementView,
                                 @NonNull AccountStateHolder accountStateHolder) {
        // Argument order must match the superclass constructor exactly.
        super(api, service, cookieManager, analyticsEventBus, store, statementView, accountStateHolder);
        this.service = service;
        this.store = store;
    }
}
