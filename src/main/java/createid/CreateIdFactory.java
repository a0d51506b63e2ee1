package createid;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.estatement.view.LocaleHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class CreateIdFactory implements jk.b_2 {

    public final jk.e_2<NetworkLiveData> dataProvider;
    public final jk.e_2<AccountRepository> sessionProvider;
    public final jk.e_2<LocaleHelper> configProvider;
    public final jk.e_2<AnalyticsEventBus> trackerProvider;

    public CreateIdFactory(jk.e_2<NetworkLiveData> provider, jk.e_2<AccountRepository> provider2, jk.e_2<LocaleHelper> provider3, jk.e_2<AnalyticsEventBus> provider4) {
        this.dataProvider = provider;
        this.sessionProvider = provider2;
        this.configProvider = provider3;
        this.trackerProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each get() resolves all four providers and builds a new view model. Argument order must
        // match the CreateIdViewModel constructor: network, account, locale, analytics.
        return new CreateIdViewModel(this.dataProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.trackerProvider.get());
    }
}
