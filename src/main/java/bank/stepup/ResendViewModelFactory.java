/*
 * Builds a new StepUpAuthViewModel on each get call from two injected providers and a
 * ContextProvider. The ContextProvider's result is cast to StepUpInitiator. sessionProvider
 * supplies the AnalyticsEventBus first argument and contextProvider supplies the NetworkLiveData
 * second argument.
 */
package bank.stepup;

import analytics2.AnalyticsEventBus;
import auth.stepup.ContextProvider;
import auth.stepup.StepUpInitiator;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ResendViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> contextProvider;
    public final javax.inject.Provider<AnalyticsEventBus> sessionProvider;
    public final ContextProvider resendService;

    public ResendViewModelFactory(javax.inject.Provider<NetworkLiveData> contextProvider, javax.inject.Provider<AnalyticsEventBus> sessionProvider, ContextProvider resendService) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.resendService = resendService;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if resendService.get returns anything other than a
        // StepUpInitiator.
        return new StepUpAuthViewModel(this.sessionProvider.get(), this.contextProvider.get(), (StepUpInitiator) this.resendService.get());
    }
}
