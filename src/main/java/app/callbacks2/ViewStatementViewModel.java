/*
 * Holds the statement screen's state: LiveData for history, form validity, the fetched statement
 * and the error flag, two single-shot events, and the two field flags that CardInputTextWatcher
 * writes. retrieveStatement builds a JSON body with a reference and a date and posts it to the
 * retrieve endpoint. The reply passes through a callback chain that updates the loading state and
 * this package's RetrieveStatementCallback. getMonthList filters statement items by year for
 * display.
 */
package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics2.AnalyticsEventBus;
import app.callbacks.CallbackFactory;
import app.estatement2.EStatementService;
import app.network.callback.TokenParserCallback;
import ca.renlerix.bank.estatement.networking.model.EStatementItems;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import app.registration.monthpicker.DateParser;
import ca.renlerix.bank.estatement.networking.model.EStatementHistoryInfo;
import ca.renlerix.bank.estatement.networking.model.RetrieveStatementInfo;
import livedata.ext.SingleLiveEvent;
import net.dralafen.NetworkLiveData;
import app.connectivity.BaseViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewStatementViewModel extends BaseViewModel {
    public final MutableLiveData<EStatementHistoryInfo> historyData = new MutableLiveData<>();
    /**
     * CardInputTextWatcher sets these flags as each input changes. Both start false, so the form
     * stays invalid until both fields have been edited.
     */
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

    public ViewStatementViewModel(@NonNull NetworkLiveData networkLiveData, EStatementService eStatementService, @NonNull AnalyticsEventBus analyticsEventBus) {
        super(networkLiveData);
        this.repository = eStatementService;
        this.analyticsTracker = analyticsEventBus;
    }

    /** Fetches one statement document; the answer lands in retrieveStatementData, a failure in showErrorData. */
    public void retrieveStatement(String transientReference, @NonNull String statementDate) {
        // The callback from app.estatement2 wraps a combination of a loading-state callback tied
        // to getLoading() and this package's RetrieveStatementCallback, so one reply drives both.
        app.estatement2.RetrieveStatementCallback callback = new app.estatement2.RetrieveStatementCallback(
                CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()), new RetrieveStatementCallback(this)));
        JSONObject body = new JSONObject();
        try {
            body.put("transientReference", transientReference);
            body.put("statementDate", statementDate);
        } catch (JSONException e) {
            // A JSONException from put is reported through the same callback chain as a network
            // failure.
            callback.onFailure(e);
        }
        repository.apiClient.client.post(new TokenParserCallback(callback), "/mobile/v1/account/retrieveStatement", body);
    }

    /** The short month names (MMM) of the statements dated in the given year, in list order. */
    public ArrayList<String> getMonthList(String year, List<EStatementItems> statementItems) {
        ArrayList<String> months = new ArrayList<>();
        // Each date is parsed as yyyy-MM-dd in the default locale, and items whose parse yields
        // null are skipped. For example, year "2023" with dates 2023-01-15, 2022-12-15 and
        // 2023-03-15 gives [Jan, Mar] in an English locale. Duplicates are kept, so two January
        // statements give Jan twice.
        for (EStatementItems item : statementItems) {
            Date date = DateParser.parseDate(item.getStatementDate(), "yyyy-MM-dd", Locale.getDefault());
            if (date != null && year.equals(new SimpleDateFormat("yyyy", Locale.getDefault()).format(date))) {
                months.add(new SimpleDateFormat("MMM", Locale.getDefault()).format(date));
            }
        }
        return months;
    }
}
