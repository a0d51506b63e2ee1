package brilanix.listeners;

import androidx.lifecycle.MutableLiveData;

import app.brilanix.PaymentPromisesApi;
import app.callbacks.ResultCallback;
import app.connectivity.BaseViewModel;
import net.dralafen.NetworkLiveData;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * View model of the promise-to-pay screen: its events and promises go to the bank gateway through
 * PaymentPromisesApi, and its results come back as the LiveData that the screen observes.
 */
public final class BrilaNixViewModel extends BaseViewModel {
    public final PaymentPromisesApi repository;
    /** The last page-view event payload. */
    public JSONObject payload = new JSONObject();
    /** Loading indicator. */
    public final MutableLiveData<Boolean> statusData = new MutableLiveData<>();
    /** The amount typed, in dollars. */
    public final MutableLiveData<Double> requestData = new MutableLiveData<>();
    /** true once the gateway recorded the promise. */
    public final MutableLiveData<Boolean> cardData = new MutableLiveData<>();
    /** true when the promise could not be sent. */
    public final MutableLiveData<Boolean> errorData = new MutableLiveData<>();
    /** true when the gateway refused the promise. */
    public final MutableLiveData<Boolean> dialogData = new MutableLiveData<>();
    /** The gateway's answer to the promise. */
    public final MutableLiveData<String> accountData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> confirmData = new MutableLiveData<>();
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    public final Fetch fetchData = new Fetch();

    public BrilaNixViewModel(NetworkLiveData networkLiveData, PaymentPromisesApi repository) {
        super(networkLiveData);
        this.repository = repository;
        DecimalFormatSymbols symbols = ((DecimalFormat) currencyFormat).getDecimalFormatSymbols();
        symbols.setCurrencySymbol("$");
        ((DecimalFormat) currencyFormat).setDecimalFormatSymbols(symbols);
    }

    /** Records a screen event for the payment of this reference. */
    public final void sendRequest(String reference, JSONObject event) {
        repository.recordEvent(ResultCallback.EMPTY, reference, event);
    }

    /** "$1,234.50" as the plain amount "1234.50". */
    public final String formatAmount(String text) {
        return String.format(Locale.US, "%.2f", parseAmount(text));
    }

    public final double parseAmount(String text) {
        try {
            return currencyFormat.parse(text).doubleValue();
        } catch (ParseException e) {
            String digits = text.replaceAll("[^0-9.]", "");
            return digits.isEmpty() ? 0.0 : Double.parseDouble(digits);
        }
    }

    /** Starts the screen with its loading indicator hidden. */
    public final class Fetch {
        public final void fetch() {
            statusData.setValue(Boolean.FALSE);
        }
    }
}
