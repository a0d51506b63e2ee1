/*
 * dalviZo starts the chain by enqueuing the details request with NewCardCallback, paired with a
 * loading callback over loadingState. When the details arrive, NewCardCallback sets the card
 * number on them and enqueues the merge with MergeResultCallback, which is again paired with
 * loadingState. A failure in either step is routed to one LiveData field: networkError for
 * PartialAuthException, serviceError for UnauthorizedError, and otherwise an error code or an
 * empty string. The details step writes that code to cdsMessage and the merge step writes it to
 * errorMessage. BooleanResultCallback and LoyaltyTierCallback follow the same auth rules but
 * publish to booleanResult and loyaltyTier, and trackEvent sends an analytics event apart from any
 * request.
 */
package app.dalvizo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackFactory;
import app.callbacks.NetworkCallback;
import app.callbacks.ResultCallback;
import app.cds.CdsException;
import app.gigya.PartialAuthException;
import app.gigya.UnauthorizedError;
import app.prefs.AppPreferences;

import account.dto.ProfileDto;
import analytics2.AnalyticsEventBus;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.analytics.event.dratabex.MergeLoyaltyCardEvent;
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException;
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;
import di.providers.DalviZoRepositoryHolder;
import net.dralafen.NetworkLiveData;
import account.AccountCategory;
import app.connectivity.BaseViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * ViewModel for the merge-card flow. Results reach the UI only through the MutableLiveData fields below. The
 * merge runs in two requests: first the details, then the merge itself.
 */
@Instrumented
public final class DalviZoViewModel extends BaseViewModel {

    /**
     * Its repository field supplies both the details call and the merge call.
     */
    @NonNull
    public final DalviZoRepositoryHolder dalviZoApi;

    @NonNull
    public final AccountRepositoryImpl accountRepository;

    @NonNull
    public final AppPreferences loyaltyRepository;

    /**
     * Failure text for the merge step: the CdsException error code, an empty string, or a fixed
     * code when the merge succeeds with a null body.
     */
    @NonNull
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Failure text for the details step: the CdsException error code if there is one, otherwise an
     * empty string, including when the details body is null.
     */
    @NonNull
    public final MutableLiveData<String> cdsMessage = new MutableLiveData<>();

    /**
     * Set to true by every callback here when the failure is a PartialAuthException.
     */
    @NonNull
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();

    /**
     * Set to true by every callback here when the failure is an UnauthorizedError.
     */
    @NonNull
    public final MutableLiveData<Boolean> serviceError = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<Boolean> booleanResult = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<AccountCategory> loyaltyTier = new MutableLiveData<>();

    /**
     * Receives only a non-null merge response.
     */
    @NonNull
    public final MutableLiveData<DalviZoResponseDto> dalviZoResult = new MutableLiveData<>();

    /** The merge's requests in flight: the fragment's progress bar (BaseViewModel's loading is its failure dialog). */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @NonNull
    public final AnalyticsEventBus analytics;

    /**
     * app goes to BaseViewModel, and the other four dependencies are stored as given.
     */
    public DalviZoViewModel(@NonNull NetworkLiveData app,
                              @NonNull AnalyticsEventBus analytics,
                              @NonNull DalviZoRepositoryHolder dalviZoApi,
                              @NonNull AppPreferences loyaltyRepository,
                              @NonNull AccountRepositoryImpl accountRepository) {
        super(app);
        this.dalviZoApi = dalviZoApi;
        this.analytics = analytics;
        this.loyaltyRepository = loyaltyRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Wraps eventParams in a MergeLoyaltyCardEvent with a null first argument and dispatches it on
     * the analytics bus, without touching any request or LiveData.
     */
    public final void trackEvent(String eventParams) {
        MergeLoyaltyCardEvent event = new MergeLoyaltyCardEvent(null, eventParams);
        analytics.dispatch(event);
    }


    // Loads the merge details first; the merge itself is submitted from NewCardCallback.
    public void dalviZo(final String cardNumber) {
        // CallbackFactory.combine pairs the result handler with a loading callback on
        // loadingState, so a single callback object goes to the request.
        CallbackFactory.CompositeCallback callback = CallbackFactory.combine(
                new NewCardCallback(cardNumber),
                CallbackFactory.loadingCallback(loadingState)
        );
        NetworkCallback networkCallback = new NetworkCallback<>(callback);
        dalviZoApi.repository.getDalviZoDetails().enqueue(networkCallback);
    }

    @Instrumented
    public final class NewCardCallback implements ResultCallback {
        /**
         * Kept until the details arrive and then written into them before the merge is sent.
         */
        public final String cardNumber;

        public NewCardCallback(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        /**
         * Null details put an empty string in cdsMessage and stop here, so no merge request is
         * sent.
         */
        @Override
        public void onSuccess(Object o) {
            DalviZoResponseDto cardResult = (DalviZoResponseDto) o;
            if (cardResult == null) {
                cdsMessage.setValue("");
                return;
            }
            // The details response itself becomes the body of the merge request, carrying the new
            // card number.
            cardResult.setNewLoyaltyCardNumber(cardNumber);
            // A second loading callback over the same loadingState covers the merge request.
            CallbackFactory.CompositeCallback callback = CallbackFactory.combine(
                    new MergeResultCallback(),
                    CallbackFactory.loadingCallback(loadingState)
            );
            NetworkCallback networkCallback = new NetworkCallback<>(callback);
            dalviZoApi.repository.mergeCards(cardResult).enqueue(networkCallback);
        }

        /**
         * An OtpVerificationCancelledException is dropped without changing any LiveData. For
         * example, a CdsException whose response has error code E posts E to cdsMessage, while one
         * with no response, or any error not listed here, sets an empty string.
         */
        @Override
        public void onFailure(@NonNull Throwable error) {
            final MutableLiveData<String> message = cdsMessage;
            if (error instanceof OtpVerificationCancelledException) {
                return;
            } else if (error instanceof PartialAuthException) {
                networkError.setValue(true);
                return;
            } else if (error instanceof UnauthorizedError) {
                serviceError.setValue(true);
                return;
            } else if (error instanceof CdsException) {
                CdsException cdsException = (CdsException) error;
                if (cdsException.getCdsResponse() == null) {
                    message.setValue("");
                } else {
                    // postValue hands the code to the main thread asynchronously, whereas the
                    // setValue calls in this method take effect immediately.
                    message.postValue(cdsException.getCdsResponse().getErrCode());
                }
                return;
            }
            message.setValue("");
        }
    }

    /**
     * Has no OTP-cancel case, so an OtpVerificationCancelledException in the merge step falls
     * through to an empty errorMessage.
     */
    @Instrumented
    public final class MergeResultCallback implements ResultCallback {

        @Override
        public void onSuccess(Object o) {
           DalviZoResponseDto result = (DalviZoResponseDto) o;
           // A null body on a successful call goes to errorMessage, never to dalviZoResult.
           if(result != null) {
               dalviZoResult.setValue(result);
            }else {
               errorMessage.setValue("00000");
           }

        }

        @Override
        public void onFailure(@NonNull Throwable error) {
            final MutableLiveData<String> message = errorMessage;
            if (error instanceof PartialAuthException) {
                networkError.setValue(true);
                return;
            } else if (error instanceof UnauthorizedError) {
                serviceError.setValue(true);
                return;
            } else if (error instanceof CdsException) {
                CdsException cdsException = (CdsException) error;
                if (cdsException.getCdsResponse() == null) {
                    message.setValue("");
                } else {
                    message.postValue(cdsException.getCdsResponse().getErrCode());
                }
                return;
            }
            message.setValue("");
        }
    }


    /**
     * Any failure other than the two auth errors becomes false in booleanResult, so observers see
     * it the same way as a false response.
     */
    @Instrumented
    public final class BooleanResultCallback implements ResultCallback {

        @Override
        public void onSuccess(Object o) {
            Boolean response = (Boolean) o;
            booleanResult.setValue(response);
        }

        @Override
        public void onFailure(@NonNull Throwable error) {
            if (error instanceof PartialAuthException) {
                networkError.setValue(true);
            } else if (error instanceof UnauthorizedError) {
                serviceError.setValue(true);
            } else {
                booleanResult.setValue(false);
            }
        }
    }

    /**
     * Turns a profile's merge status into an AccountCategory for loyaltyTier.
     */
    @Instrumented
    public final class LoyaltyTierCallback implements ResultCallback {

        @Override
        public void onSuccess(Object o) {
            ProfileDto response = (ProfileDto) o;
            // A status that matches no AccountCategory constant takes the failure path. A null
            // response or an empty status maps to NONE.
            if(response != null && !TextUtils.isEmpty(response.getMergeStatus())) {
                AccountCategory status;
                // valueOf throws for any name that does not match a constant exactly. onFailure
                // ignores that exception type, and the return skips the later post, so loyaltyTier
                // is left unchanged.
                try {
                    status = AccountCategory.valueOf(response.getMergeStatus());
                } catch (IllegalArgumentException e) {
                    onFailure(e);
                    return;
                }
                loyaltyTier.setValue(status);
            } else {
                loyaltyTier.postValue(AccountCategory.NONE);
            }

            loyaltyTier.postValue(null);

        }

        /**
         * Failures other than the two auth errors and CdsException change no LiveData.
         */
        @Override
        public void onFailure(@NonNull Throwable error) {
            if (error instanceof PartialAuthException) {
                networkError.setValue(true);
            } else if (error instanceof UnauthorizedError) {
                serviceError.setValue(true);
            } else if (error instanceof CdsException) {
                loyaltyTier.setValue(null);
            }
        }
    }

}
