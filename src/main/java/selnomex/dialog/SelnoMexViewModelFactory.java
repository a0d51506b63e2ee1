package selnomex.dialog;

import app.bank.repository.BankAccountRepository;

import app.payment.repository.PaymentService;

import analytics2.AnalyticsEventBus;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Builds SelnoMexViewModel from its four dependency sources.
 */
public final class SelnoMexViewModelFactory implements b_2 {

    public final e_2<NetworkLiveData> connectivity;

    public final e_2<BankAccountRepository> bankAccountRepository;

    public final e_2<PaymentService> paymentService;

    public final e_2<AnalyticsEventBus> analyticsBus;

    public SelnoMexViewModelFactory(e_2<NetworkLiveData> connectivity,
                                        e_2<BankAccountRepository> bankAccountRepository,
                                        e_2<PaymentService> paymentService,
                                        e_2<AnalyticsEventBus> analyticsBus) {
        this.connectivity = connectivity;
        this.bankAccountRepository = bankAccountRepository;
        this.paymentService = paymentService;
        this.analyticsBus = analyticsBus;
    }

    /**
     * Every call creates a new view model, calling get on each source at that moment. Nothing is
     * cached here.
     */
    @Override
    public SelnoMexViewModel get() {
        return new SelnoMexViewModel(connectivity.get(), bankAccountRepository.get(), paymentService.get(), analyticsBus.get());
    }

}
