/*
 * Dagger factory whose get resolves every provider and builds a new BankCardViewModel from the
 * results each time it is called. The arguments are passed in the order of the view model's
 * constructor. The offers and transactions sources are typed as concrete factory classes rather
 * than Provider, as is the payment-promises source, so their get results are cast to the service
 * types the constructor expects. The factory keeps no state besides these providers.
 */
package app.card.toggle;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import app.bank.repository.BankAccountRepository;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.transactions.BankCardOffersService;
import app.bank.transactions.BankTransactionsService;
import app.bank.transactions.BankTransactionsServiceFactory;
import app.estatement2.EStatementService;
import app.payment.repository.PaymentService;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import analytics2.AnalyticsEventBus;
import dagger.internal.Factory;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

public final class BankCardViewModelFactory implements Factory {
  /**
   * Supplies the NetworkLiveData that the view model's constructor hands to BaseViewModel.
   */
  public final Provider<NetworkLiveData> contextProvider;

  public final Provider<BankAccountRepository> apiProvider;

  public final Provider<AccountRepositoryImpl> accountRepositoryProvider;

  /**
   * Typed as the concrete factory, so get casts its result to BankCardOffersService.
   */
  public final BankCardOffersServiceFactory cardServiceProvider;

  /**
   * Typed as the concrete factory, so get casts its result to BankTransactionsService.
   */
  public final BankTransactionsServiceFactory transactionServiceProvider;

  public final Provider<PaymentService> statementRepositoryProvider;

  public final Provider<AnalyticsEventBus> navigatorProvider;

  public final Provider<AppPreferences> eventTrackerProvider;

  public final Provider<EStatementService> configProvider;

  public final Provider<ApplicationSettings> featureFlagsProvider;

  /**
   * Typed as a concrete provider class, so get casts its result to PaymentPromisesApi.
   */
  public final PaymentPromisesApiProvider subscriptionProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs, and each get then uses whatever
   * every provider returns at that moment.
   */
  public BankCardViewModelFactory(Provider<NetworkLiveData> contextProvider,
      Provider<BankAccountRepository> apiProvider, Provider<AccountRepositoryImpl> accountRepositoryProvider,
      BankCardOffersServiceFactory cardServiceProvider, BankTransactionsServiceFactory transactionServiceProvider,
      Provider<PaymentService> statementRepositoryProvider, Provider<AnalyticsEventBus> navigatorProvider,
      Provider<AppPreferences> eventTrackerProvider, Provider<EStatementService> configProvider,
      Provider<ApplicationSettings> featureFlagsProvider,
      PaymentPromisesApiProvider subscriptionProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.statementRepositoryProvider = statementRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.configProvider = configProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public Object get() {
    NetworkLiveData context = contextProvider.get();
    BankAccountRepository api = apiProvider.get();
    // resolved for its side effects only; the view model does not take it
    accountRepositoryProvider.get();
    // The argument order must follow the constructor: connectivity, account repository, offers,
    // transactions, payment, analytics bus, preferences, e-statement, settings, payment promises.
    return new BankCardViewModel(
        context,
        api,
        (BankCardOffersService) cardServiceProvider.get(),
        (BankTransactionsService) transactionServiceProvider.get(),
        statementRepositoryProvider.get(),
        navigatorProvider.get(),
        eventTrackerProvider.get(),
        configProvider.get(),
        featureFlagsProvider.get(),
        (PaymentPromisesApi) subscriptionProvider.get());
  }
}
