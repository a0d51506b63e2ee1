/*
 * A Dagger factory that builds a new ReviewPaymentViewModel on each get call from three injected
 * providers.
 */
package dispatch;

import analytics2.AnalyticsEventBus;

import app.payment.repository.PaymentService;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ReviewPaymentProvider implements Factory {
    public final Provider<AnalyticsEventBus> profileRepository;
    public final Provider<NetworkLiveData> accountService;
    public final Provider<PaymentService> paymentStore;

    public ReviewPaymentProvider(Provider<NetworkLiveData> accountService, Provider<AnalyticsEventBus> profileRepository, Provider<PaymentService> paymentStore) {
        this.accountService = accountService;
        this.profileRepository = profileRepository;
        this.paymentStore = paymentStore;
    }

    @Override
    public final Object get() {
        // Arguments go in the order NetworkLiveData, AnalyticsEventBus, PaymentService, which
        // matches the constructor parameters rather than the field order. Each provider is asked
        // once per call.
        return new ReviewPaymentViewModel(this.accountService.get(), this.profileRepository.get(), this.paymentStore.get());
    }
}
