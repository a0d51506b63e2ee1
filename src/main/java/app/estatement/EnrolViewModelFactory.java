/*
 * Provides EnrolViewModel instances: each get call asks every held provider for a value and passes
 * the five results to the view model's constructor. The factory holds no view model, so each call
 * builds a new one. Whether two view models share dependencies depends on what the providers
 * return.
 */
package app.estatement;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.storage.ApplicationSettings;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class EnrolViewModelFactory implements Provider {
  public final Provider<NetworkLiveData> networkLiveDataProvider;

  public final Provider<AnalyticsEventBus> analyticsEventBusProvider;

  public final ProviderFactory employmentInfoClientFactory;

  public final Provider<EStatementService> eStatementServiceProvider;

  public final Provider<ApplicationSettings> applicationSettingsProvider;

  /**
   * The factory comes first here but is passed third to EnrolViewModel. The raw Provider
   * parameters go into typed fields unchecked, so a wrong element type shows up only when get
   * runs.
   */
  public EnrolViewModelFactory(ProviderFactory factory, Provider  networkLiveDataProvider,
      Provider  analyticsEventBusProvider, Provider eStatementServiceProvider,
      Provider  applicationSettingsProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.analyticsEventBusProvider = analyticsEventBusProvider;
    this.employmentInfoClientFactory = factory;
    this.eStatementServiceProvider = eStatementServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  @Override
  public final Object get() {
    // The argument order is network data, analytics bus, employment client, e-statement service,
    // then settings; the factory's result is cast to EmploymentInfoClient before it is passed.
    return new EnrolViewModel(networkLiveDataProvider.get(),
        analyticsEventBusProvider.get(), (EmploymentInfoClient) employmentInfoClientFactory.get(),
        eStatementServiceProvider.get(), applicationSettingsProvider.get());
  }
}
