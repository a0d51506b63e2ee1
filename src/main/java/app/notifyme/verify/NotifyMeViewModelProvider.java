/*
 * Raw injection provider that creates a new VerifyPhoneViewModel on each get call from two typed
 * providers and a content factory provider.
 */
package app.notifyme.verify;

import app.di.providers.ContentFactoryProvider;
import app.di.providers.NotifyMeAlertService;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import verify.VerifyPhoneViewModel;
import javax.inject.Provider;

@Instrumented
public final class NotifyMeViewModelProvider implements Provider {
    public final Provider<NetworkLiveData> profileRepoProvider;
    public final Provider<AnalyticsEventBus> configRepoProvider;
    public final ContentFactoryProvider verifyPhoneModuleProvider;

    /**
     * Raw providers are assigned to typed fields, so a wrong element type only shows up later,
     * when get uses the value.
     */
    public NotifyMeViewModelProvider(Provider profileRepoProvider, Provider configRepoProvider, ContentFactoryProvider verifyPhoneModuleProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.configRepoProvider = configRepoProvider;
        this.verifyPhoneModuleProvider = verifyPhoneModuleProvider;
    }

    @Override
    public final Object get() {
        // The third value is cast to NotifyMeAlertService, and any other result throws
        // ClassCastException.
        return new VerifyPhoneViewModel(
                this.profileRepoProvider.get(),
                this.configRepoProvider.get(),
                (NotifyMeAlertService) this.verifyPhoneModuleProvider.get()
        );
    }
}
