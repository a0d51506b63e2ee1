package viewmodels;

import analytics2.AnalyticsEventBus;

import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseViewModel;
import app.offers.model.ActivatedOfferDto;

import java.util.concurrent.atomic.AtomicInteger;

import net.dralafen.NetworkLiveData;

import offers.service.OffersOdpConfig;

/**
 * The offer details screen's state: the activation requests in flight, the loading flag, the
 * last failure and the activation answer for the shown offer.
 */
public final class OffersDetailViewModel extends BaseViewModel {

    public final AnalyticsEventBus eventTracker;

    public final OffersOdpConfig offersRepository;

    /** Activation requests sent and not yet answered. */
    public final AtomicInteger requestCount = new AtomicInteger();

    public final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();

    /** The failure of the last activation, or null. */
    public final MutableLiveData<Throwable> stateData = new MutableLiveData<>();

    /** The activation answer for the shown offer. */
    public final MutableLiveData<ActivatedOfferDto> offerData = new MutableLiveData<>();

    public OffersDetailViewModel(NetworkLiveData connectivityLiveData, AnalyticsEventBus eventTracker,
            OffersOdpConfig offersRepository) {
        super(connectivityLiveData);
        this.eventTracker = eventTracker;
        this.offersRepository = offersRepository;
    }
}
