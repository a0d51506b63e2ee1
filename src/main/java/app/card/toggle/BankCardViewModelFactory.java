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
import inject.Factory;
import inject.Provider2;
import net.dralafen.NetworkLiveData;

/**
 * Builds a BankCardViewModel from its providers. Every call to get() calls each provider again and
 * returns a new view model.
 */
public final class BankCardViewModelFactory implements Factory {
  public final Provider2<NetworkLiveData> contextProvider;

  public final Provider2<BankAccountRepository> apiProvider;

  public final Provider2<AccountRepositoryImpl> accountRepositoryProvider;

  public final BankCardOffersServiceFactory cardServiceProvider;

  public final BankTransactionsServiceFactory transactionServiceProvider;

  public final Provider2<PaymentService> statementRepositoryProvider;

  public final Provider2<AnalyticsEventBus> navigatorProvider;

  public final Provider2<AppPreferences> eventTrackerProvider;

  public final Provider2<EStatementService> configProvider;

  public final Provider2<ApplicationSettings> featureFlagsProvider;

  public final PaymentPromisesApiProvider subscriptionProvider;

  public BankCardViewModelFactory(Provider2<NetworkLiveData> contextProvider,
      Provider2<BankAccountRepository> apiProvider, Provider2<AccountRepositoryImpl> accountRepositoryProvider,
      BankCardOffersServiceFactory cardServiceProvider, BankTransactionsServiceFactory transactionServiceProvider,
      Provider2<PaymentService> statementRepositoryProvider, Provider2<AnalyticsEventBus> navigatorProvider,
      Provider2<AppPreferences> eventTrackerProvider, Provider2<EStatementService> configProvider,
      Provider2<ApplicationSettings> featureFlagsProvider,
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
    // The arguments must follow the constructor's order. The statement repository, analytics bus,
    // preferences, e-statement service and settings sit between the transaction service and the
    // promise API. The three casts throw ClassCastException here if a factory returns some other
    // type.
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
