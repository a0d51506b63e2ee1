/*
 * View model for the resend-verification screen, built on BaseViewModel with the network live data
 * it is given. It exposes the account repository and the analytics bus; the sign-in click handler
 * reaches the bus through getViewModel. Its inner callback only logs the outcome of a resend call.
 */
package app.auth.resendemail;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import app.connectivity.BaseViewModel;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import app.callbacks.ResultCallback;

import net.dralafen.NetworkLiveData;

import logging.AppLogger;

import kotlin.Unit;

@Instrumented
public final class ResendEmailViewModel extends BaseViewModel {
    public final AccountRepositoryImpl accountRepository;
    @NonNull
    public final AnalyticsEventBus eventTracker;
    @NonNull
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /** Loading flag of the resend request. */
    @NonNull
    public final MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    public int retryCount = 0;

    public ResendEmailViewModel(@NonNull NetworkLiveData networkLiveData, AccountRepositoryImpl accountRepositoryImpl, @NonNull AnalyticsEventBus analyticsEventBus) {
        super(networkLiveData);
        this.accountRepository = accountRepositoryImpl;
        this.eventTracker = analyticsEventBus;
    }

    @Instrumented
    public final class ResendEmailCallback implements ResultCallback {
        @Override
        public final void onFailure(@NonNull Throwable th) {
            AppLogger logger = AppLogger.INSTANCE;
            logger.tag("Registration");
            // A failure is only logged with the throwable's message; nothing in this callback
            // updates isLoading or errorState.
            logger.d("resend failure : %s", th.getMessage());
        }

        @Override
        public final void onSuccess(Object obj) {
            // The success value must be a Unit; any other type throws ClassCastException.
            Unit unit = (Unit) obj;
            AppLogger logger = AppLogger.INSTANCE;
            logger.tag("Registration");
            logger.d("resend success %s", unit);
        }
    }
}
