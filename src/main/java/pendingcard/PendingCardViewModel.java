/*
 * View model for the pending-card screen. It holds the network client and preferences that the
 * screen's listeners use, plus the two completion flags written by CardNumberTextWatcher. Its
 * LiveData fields carry the validation result, messages and UI state. ValidateCallback is the
 * inner callback that sorts the outcome of the validation call into those LiveData.
 */
package pendingcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.ResultCallback;
import app.cds.CdsException;
import app.connectivity.BaseViewModel;
import app.gigya.UnauthorizedError;
import app.prefs.AppPreferences;

import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import loyalty.network.LoyaltyCardNetworkClient;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PendingCardViewModel extends BaseViewModel {
    @NonNull
    public final LoyaltyCardNetworkClient client;
    public final AppPreferences preferences;
    /**
     * Set by CardNumberTextWatcher when its first field holds exactly 7 characters; together with
     * codeComplete it decides submitEnabled.
     */
    public boolean numberComplete;
    public final MutableLiveData<ValidateResponseDto> validateResult;
    public final MutableLiveData<Boolean> submitEnabled;
    public final MutableLiveData<Boolean> numberState;
    public final MutableLiveData<String> errorMessage;
    /**
     * Set once the other watched field holds at least 4 characters.
     */
    public boolean codeComplete;
    @NonNull
    public final MutableLiveData<Boolean> networkError;

    public PendingCardViewModel(@NonNull NetworkLiveData networkLiveData, @NonNull LoyaltyCardNetworkClient loyaltyCardNetworkClient, @NonNull AppPreferences appPreferences) {
        super(networkLiveData);
        this.submitEnabled = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.validateResult = new MutableLiveData<>();
        this.numberState = new MutableLiveData<>();
        this.networkError = new MutableLiveData<>();
        this.client = loyaltyCardNetworkClient;
        this.preferences = appPreferences;
    }

    @Instrumented
    public final class ValidateCallback implements ResultCallback {
        @Override
        public final void onFailure(@NonNull Throwable throwable) {
            PendingCardViewModel pendingCardViewModel = PendingCardViewModel.this;
            MutableLiveData<String> error = pendingCardViewModel.errorMessage;
            // An unauthorized failure raises networkError and sets no message.
            if (throwable instanceof UnauthorizedError) {
                pendingCardViewModel.networkError.setValue(Boolean.TRUE);
                return;
            }
            if (throwable instanceof CdsException) {
                CdsException cdsException = (CdsException) throwable;
                // A server response inside the exception supplies the message; setValue here must
                // run on the main thread, while postValue in the branches below can be called from
                // any thread and delivers later.
                if (cdsException.getCdsResponse() != null) {
                    error.setValue(cdsException.getCdsResponse().getMessage());
                    return;
                }
                // Every failure without a server message ends as an empty string.
                error.postValue("");
                return;
            }
            error.postValue("");
        }

        @Override
        public final void onSuccess(Object obj) {
            ValidateResponseDto validateResponseDto = (ValidateResponseDto) obj;
            // setValue requires the main thread, and observers receive the response during this
            // call.
            PendingCardViewModel.this.validateResult.setValue(validateResponseDto);
        }
    }
}
