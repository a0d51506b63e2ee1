/*
 * Holds the state for the e-statement terms screen: two LiveData outputs, successLiveData for the
 * request outcome and dialogLiveData for a dialog trigger. It also holds the service, settings and
 * analytics dependencies handed in by its factory. EStatementResultCallback writes to both
 * outputs, and the base class receives the network LiveData.
 */
package bank.estatement;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import app.storage.ApplicationSettings;
import livedata.ext.LiveDataCombiner;
import net.dralafen.NetworkLiveData;
import app.connectivity.BaseViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionViewModel extends BaseViewModel {
    @NonNull
    public final AnalyticsEventBus analytics;
    @NonNull
    public final LiveDataCombiner.ChangeOnlyLiveData dialogLiveData;
    public final ApplicationSettings profileRepository;
    @NonNull
    public final EStatementService repository;
    /**
     * Receives true on success, and false on any failure that does not trigger the dialog, from
     * EStatementResultCallback.
     */
    public final MutableLiveData<Boolean> successLiveData;

    public TermsConditionViewModel(@NonNull NetworkLiveData networkLiveData, @NonNull EStatementService eStatementService, @NonNull ApplicationSettings applicationSettings, @NonNull AnalyticsEventBus analyticsEventBus) {
        super(networkLiveData);
        this.successLiveData = new MutableLiveData<>();
        this.dialogLiveData = new LiveDataCombiner.ChangeOnlyLiveData<>();
        this.repository = eStatementService;
        this.profileRepository = applicationSettings;
        this.analytics = analyticsEventBus;
    }
}
