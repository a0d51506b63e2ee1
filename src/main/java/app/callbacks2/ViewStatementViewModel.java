package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.lifecycle.L_2;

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
    public final L_2<EStatementHistoryInfo> historyData = new L_2<>();
    public boolean isFieldOneValid;
    public boolean isFieldTwoValid;
    @NonNull
    public final AnalyticsEventBus analyticsTracker;
    public final L_2<Boolean> formValidData = new L_2<>();
    public final SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> navigationEvent = new SingleLiveEvent<>();
    @NonNull
    public final EStatementService repository;
    public final L_2<RetrieveStatementInfo> retrieveStatementData = new L_2<>();
    public final L_2<Boolean> isFieldValidData = new L_2<>();
    public final L_2<Boolean> showErrorData = new L_2<>();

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
