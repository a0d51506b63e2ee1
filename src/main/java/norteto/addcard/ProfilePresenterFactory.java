package norteto.addcard;

import app.di.account.ProfileEnrollmentRepository;
import app.di.account.ProfileEnrollmentRepositoryImpl_Factory;

import analytics2.AnalyticsEventBus;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Supplies NorteToAddCardViewModel instances from its three injected sources.
 */
@Instrumented
public final class ProfilePresenterFactory implements b_2 {
    public final e_2<NetworkLiveData> networkLiveDataProvider;
    public final e_2<AnalyticsEventBus> analyticsProvider;
    public final ProfileEnrollmentRepositoryImpl_Factory repositoryFactory;

    public ProfilePresenterFactory(e_2 networkLiveDataProvider, e_2 analyticsProvider, ProfileEnrollmentRepositoryImpl_Factory repositoryFactory) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryFactory = repositoryFactory;
    }

    @Override // jk.b_2
    public Object get() {
        return new NorteToAddCardViewModel(this.networkLiveDataProvider.get(), this.analyticsProvider.get(), (ProfileEnrollmentRepository) this.repositoryFactory.get());
    }
}
