package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import ca.renlerix.bank.estatement.networking.model.EStatementHistoryInfo;
import ca.renlerix.bank.estatement.networking.model.RetrieveStatementInfo;
import livedata.ext.SingleLiveEvent;
import net.dralafen.NetworkLiveData;
import app.connectivity.BaseViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * State for the view-statement screen. Both field flags start false, so the form stays invalid
 * until both length checks in CardInputTextWatcher pass.
 */
@Instrumented
public final class ViewStatementViewModel extends BaseViewModel {
    public final MutableLiveData<EStatementHistoryInfo> historyData = new MutableLiveData<>();
    public boolean isFieldOneValid;
    public boolean isFieldTwoValid;
    @NonNull
    public final AnalyticsEventBus analyticsTracker;
    public final MutableLiveData<Boolean> formValidData = new MutableLiveData<>();
    public final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> navigationEvent = new SingleLiveEvent<>();
    @NonNull
    public final EStatementService repository;
    public final MutableLiveData<RetrieveStatementInfo> retrieveStatementData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFieldValidData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showErrorData = new MutableLiveData<>();

    /**
     * The NetworkLiveData goes only to BaseViewModel. The statement service is kept as repository
     * and the analytics bus as analyticsTracker.
     */
    public ViewStatementViewModel(@NonNull NetworkLiveData networkLiveData, EStatementService eStatementService, @NonNull AnalyticsEventBus analyticsEventBus) {
        super(networkLiveData);
        this.repository = eStatementService;
        this.analyticsTracker = analyticsEventBus;
    }
}
