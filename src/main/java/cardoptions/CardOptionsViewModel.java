/*
 * View model for the card options screen. It keeps the analytics bus that the click listeners
 * dispatch through and a Boolean LiveData, linkResult, which starts with no value set.
 * Connectivity is handed to BaseViewModel.
 */
package cardoptions;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics2.AnalyticsEventBus;

import app.connectivity.BaseViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class CardOptionsViewModel extends BaseViewModel {

    @NonNull
    public final AnalyticsEventBus analytics;

    @NonNull
    public final MutableLiveData<Boolean> linkResult = new MutableLiveData<>();

    public CardOptionsViewModel(@NonNull NetworkLiveData connectivity, @NonNull AnalyticsEventBus analytics) {
        super(connectivity);
        this.analytics = analytics;

    }

}
