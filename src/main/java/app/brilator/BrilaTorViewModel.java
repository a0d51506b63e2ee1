/*
 * Holds the LiveData that the card hold screen's observers watch and starts the hold requests
 * whose callbacks fill them. Hold add and remove report through BrilaTorValidationCallback and
 * BrilaTorLockCallback, and each is combined with a loading callback on the inherited loading
 * LiveData.
 */
package app.brilator;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import analytics.benefits.BrilaTorToggleAnalyticsEvent;
import analytics.benefits.SimpleAnalyticsEvent;

import analytics2.AnalyticsEventBus;

import app.connectivity.BaseViewModel;
import app.callbacks.CallbackFactory;
import app.hold.TemporaryHoldClient;

import app.bank.repository.BankAccountRepository;

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

/**
 * Contains the card hold screen's state.
 */
@Instrumented
public final class BrilaTorViewModel extends BaseViewModel {
  /**
   * Not used inside this class; the toggle continue observers call fetchAccountFresh on it
   * directly.
   */
  @NonNull
  public final BankAccountRepository brilaTorRepository;

  //region Lock and Validate -------------------------------------------------------------------------------------------------------
  public final MutableLiveData<Boolean> validationSucceeded = new MutableLiveData<>();
  public final MutableLiveData<Boolean> lockSucceeded = new MutableLiveData<>();
  /**
   * Failure callbacks post false to the matching success LiveData and true here, so an observer of
   * either side sees the outcome; successes never touch the failed LiveData.
   */
  public final MutableLiveData<Boolean> validationFailed = new MutableLiveData<>();
  public final MutableLiveData<Boolean> lockFailed = new MutableLiveData<>();
  //endregion

  //region Get Payment Information -------------------------------------------------------------------------------------------------
  public final MutableLiveData<BankPaymentInfo> paymentInfo = new MutableLiveData<>();
  /**
   * Set by BrilaTorPaymentCallback when fetching payment info fails.
   */
  public final MutableLiveData<Boolean> paymentError = new MutableLiveData<>();
  /**
   * Performs the hold add and remove requests below.
   */
  public final TemporaryHoldClient paymentHelper;
  //endregion

  @NonNull
  public final AnalyticsEventBus analyticsTracker;

  /**
   * liveData goes only to BaseViewModel; the other three are stored as they are for requests and
   * analytics.
   */
  public BrilaTorViewModel(@NonNull final NetworkLiveData liveData, @NonNull final BankAccountRepository brilaTorRepository, @NonNull final TemporaryHoldClient paymentHelper, @NonNull final AnalyticsEventBus analyticsTracker) {
    super(liveData);
    this.brilaTorRepository = brilaTorRepository;
    this.paymentHelper = paymentHelper;
    this.analyticsTracker = analyticsTracker;
  }

  public final void trackEvent(final BrilaTorToggleAnalyticsEvent action) {
    // Every toggle step is reported under the BANK_LOCK_CARD event type from
    // TriangleEventNameProvider, paired with the action's own analytics name.
    analyticsTracker.dispatch(new SimpleAnalyticsEvent(
                    TriangleEventNameProvider.TriangleEventType.BANK_LOCK_CARD.getNewRelicEventType(),
                    action.getAnalyticsName()
            )
    );
  }

  /** Puts a temporary hold on the card; the outcome lands in validationSucceeded/validationFailed. */
  public final void addTemporaryHold(final String transientReference) {
    // The combined callback feeds both the inherited loading LiveData and
    // BrilaTorValidationCallback, whose postValue calls may run off the main thread.
    paymentHelper.addTemporaryHold(transientReference,
        CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()), new BrilaTorValidationCallback(this)));
  }

  /** Removes the card's temporary hold; the outcome lands in lockSucceeded/lockFailed. */
  public final void removeTemporaryHold(final String transientReference) {
    // Same wiring as addTemporaryHold, but results go to BrilaTorLockCallback instead.
    paymentHelper.removeTemporaryHold(transientReference,
        CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()), new BrilaTorLockCallback(this)));
  }
}
