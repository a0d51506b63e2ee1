/*
 * View model that reuses the email-consent view model's behavior, passing all four dependencies
 * unchanged to its parent constructor. It also keeps the analytics bus in its own public field,
 * config.
 */
package dralavex;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.consent.EmailConsentViewModel;

import app.estatement.view.StatementView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ScreenViewModel extends EmailConsentViewModel {

    @NonNull
    public final AnalyticsEventBus config;

    public ScreenViewModel(@NonNull AccountRepository context,
                           @NonNull AnalyticsEventBus config,
                           @NonNull NetworkLiveData data, @NonNull StatementView resource) {
        super(context, config, data, resource);
        this.config = config;
    }
}
