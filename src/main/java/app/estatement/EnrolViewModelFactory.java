package app.estatement;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.storage.ApplicationSettings;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.Provider;
import inject.Provider2;

@Instrumented
public final class EnrolViewModelFactory implements Provider {
  public final Provider2<NetworkLiveData> networkLiveDataProvider;

  public final Provider2<AnalyticsEventBus> analyticsEventBusProvider;

  public final ProviderFactory employmentInfoClientFactory;

  public final Provider2<EStatementService> eStatementServiceProvider;

  public final Provider2<ApplicationSettings> applicationSettingsProvider;

  /**
   * The factory comes first here but is passed third to EnrolViewModel. The raw Provider2
   * parameters go into typed fields unchecked, so a wrong element type shows up only when get
   * runs.
   */
  public EnrolViewModelFactory(ProviderFactory factory, Provider2  networkLiveDataProvider,
      Provider2  analyticsEventBusProvider, Provider2 eStatementServiceProvider,
      Provider2  applicationSettingsProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.analyticsEventBusProvider = analyticsEventBusProvider;
    this.employmentInfoClientFactory = factory;
    this.eStatementServiceProvider = eStatementServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  /**
   * Builds a new EnrolViewModel on every call, calling each provider once in argument order. The
   * factory's result must be an EmploymentInfoClient, or the cast throws.
   */
  @Override
  public final Object get() {
    return new EnrolViewModel(networkLiveDataProvider.get(),
        analyticsEventBusProvider.get(), (EmploymentInfoClient) employmentInfoClientFactory.get(),
        eStatementServiceProvider.get(), applicationSettingsProvider.get());
  }
}
