/*
 * Holds the add-card screen's state and turns the outcome of a loyalty-card lookup into a
 * CardStatus value or a network-error flag. Callers create a LoyaltyCardCallback from an instance
 * and give it to the network layer. When the request completes, the callback writes to status or
 * networkError, and the screen's observers read those values. The card client and the analytics
 * bus come in through the constructor, and the connectivity LiveData is passed up to
 * BaseViewModel.
 */
package addcard;

import app.addcard.CardStatus;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics2.AnalyticsEventBus;

import app.gigya.UnauthorizedError;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;

import app.cds.CdsException;

import cds.CdsErrorResponse;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.events2.LinkLoyaltyCardEvent;

import loyalty.network.LoyaltyCardNetworkClient;

import app.connectivity.BaseViewModel;

import java.util.stream.Stream;

@Instrumented
public final class AddCardViewModel extends BaseViewModel {

    @NonNull
    public final LoyaltyCardNetworkClient cardService;

    @NonNull
    public final AnalyticsEventBus analytics;

    /**
     * Latest lookup result. It stays empty until a callback sets it, and a success or any failure
     * other than a cancelled OTP or an UnauthorizedError writes to it.
     */
    @NonNull
    public final MutableLiveData<CardStatus> status = new MutableLiveData<>();

    /**
     * Only an UnauthorizedError sets this, always to true, and nothing in this class sets it back
     * to false.
     */
    @NonNull
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();

    public AddCardViewModel(@NonNull final AnalyticsEventBus analytics,
                            @NonNull final NetworkLiveData dependency,
                            @NonNull final LoyaltyCardNetworkClient cardService) {
        super(dependency);
        this.cardService = cardService;
        this.analytics = analytics;
    }

    public final void trackEvent(final String cardNumber) {
        // The first event argument is null and the second is the card number passed in.
        LinkLoyaltyCardEvent event = new LinkLoyaltyCardEvent(null, cardNumber);
        analytics.dispatch(event);
    }

    @Instrumented
    public final class LoyaltyCardCallback implements ResultCallback {
        @Override
        public final void onSuccess(final Object result) {
            LoyaltyCardDto loyaltyCardDto = (LoyaltyCardDto) result;
            // The server's account status is accepted only when it exactly matches the name of a
            // CardStatus constant, case included, so valueOf below cannot throw. An unknown or
            // null status falls through to LOYALTY_GENERIC_ERROR. For example, a status of
            // "active" fails if the constant is written ACTIVE.
            boolean isCard = Stream.of(CardStatus.values()).anyMatch(new CardNameMatcher(loyaltyCardDto));

            status.setValue(isCard
                    ? CardStatus.valueOf(loyaltyCardDto.accountStatus)
                    : CardStatus.LOYALTY_GENERIC_ERROR
            );
        }

        @Override
        public final void onFailure(@NonNull final Throwable throwable) {
            AddCardViewModel addCardViewModel = AddCardViewModel.this;
            MutableLiveData<CardStatus> status = AddCardViewModel.this.status;
            // A cancelled OTP check leaves both LiveData values untouched, so the screen keeps its
            // previous state.
            if (throwable instanceof OtpVerificationCancelledException) {
                // Do Nothing
            }
            else if (throwable instanceof UnauthorizedError) {
                addCardViewModel.networkError.setValue(true);
            }
            else if (throwable instanceof CdsException) {
                CdsException cdsException = (CdsException) throwable;
                CdsErrorResponse response = cdsException.getCdsResponse();
                // A CDS error becomes NON_EXISTING only when the response has an error code and
                // its description equals the not-found text, ignoring case. Any other CDS error,
                // or one with no response or no code, maps to the generic error.
                if (response != null && response.getErrCode() != null) {
                    String description = response.getDescription();
                    if (description != null && description.equalsIgnoreCase("Loyalty Card Not Found")) {
                        status.setValue(CardStatus.NON_EXISTING);
                    }
                    else {
                        status.setValue(CardStatus.LOYALTY_GENERIC_ERROR);
                    }
                }
                else {
                    status.setValue(CardStatus.LOYALTY_GENERIC_ERROR);
                }
            }
            else {
                status.setValue(CardStatus.LOYALTY_GENERIC_ERROR);
            }
        }
    }
}
