/*
 * A view model that adds nothing to BaseResetPasswordViewModel except a kept reference to the
 * analytics bus.
 */
package navigation;

import account.auth.AccountRepository;

import androidx.annotation.NonNull;

import analytics2.AnalyticsEventBus;

import app.estatement.view.StatementView;

import app.registration.verification.BaseResetPasswordViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class RegistrationViewModel extends BaseResetPasswordViewModel {
    @NonNull
    public final AnalyticsEventBus dataSource;

    public RegistrationViewModel(@NonNull AccountRepository accountRepository, @NonNull AnalyticsEventBus analyticsEventBus, @NonNull NetworkLiveData profileRepository, @NonNull StatementView statementView) {
        super(accountRepository, analyticsEventBus, profileRepository, statementView);
        // The same AnalyticsEventBus given to super is also kept in dataSource. The field is
        // public, so code outside the class can read it.
        dataSource = analyticsEventBus;
    }
}
