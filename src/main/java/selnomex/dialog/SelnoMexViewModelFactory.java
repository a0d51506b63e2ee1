/*
 * Each call to get() builds a new SelnoMexViewModel rather than reusing one, taking whatever
 * instance each provider returns at that moment.
 */
package selnomex.dialog;

import app.bank.repository.BankAccountRepository;

import app.payment.repository.PaymentService;

import analytics2.AnalyticsEventBus;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/**
 * Builds SelnoMexViewModel from its four dependency sources.
 */
public final class SelnoMexViewModelFactory implements Factory {

    /**
     * Providers are stored, not resolved, so nothing is created until get() runs.
     */
    public final Provider<NetworkLiveData> connectivity;

    public final Provider<BankAccountRepository> bankAccountRepository;

    public final Provider<PaymentService> paymentService;

    public final Provider<AnalyticsEventBus> analyticsBus;

    public SelnoMexViewModelFactory(Provider<NetworkLiveData> connectivity,
                                        Provider<BankAccountRepository> bankAccountRepository,
                                        Provider<PaymentService> paymentService,
                                        Provider<AnalyticsEventBus> analyticsBus) {
        this.connectivity = connectivity;
        this.bankAccountRepository = bankAccountRepository;
        this.paymentService = paymentService;
        this.analyticsBus = analyticsBus;
    }

    @Override
    public SelnoMexViewModel get() {
        // Provider order matches the view model constructor: connectivity, account repository,
        // payment service, analytics bus. The constructor posts the card list at once, so every
        // get() reads the account from the repository again.
        return new SelnoMexViewModel(connectivity.get(), bankAccountRepository.get(), paymentService.get(), analyticsBus.get());
    }

}
