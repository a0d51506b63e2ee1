/*
 * Backs the two-factor verification screen: it sends a code to be checked, or asks for a new one,
 * through TmxSessionManager and reports what happens through LiveData fields. The constructor
 * starts an asynchronous read of the last signed-in user id, which LastLoginUserCallback posts
 * into lastLoginUser. Each request joins a loading callback on getLoading() with an inner callback
 * class. On failure those classes post an error code or raise the shared sessionExpiredEvent; on
 * success VerifyCodeCallback posts the result, sends analytics and updates EncryptedFileStore and
 * AppPreferences.
 */
package tfa.verification;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.api.InternalServiceError;
import app.api.SessionExpiredError;
import app.api.StepUpError;
import app.auth.session.TmxSessionManager;
import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;
import app.callbacks.CallbackFactory;
import app.callbacks.ResultCallback;
import app.connectivity.BaseViewModel;
import app.prefs.AppPreferences;

import analytics.events.BankSignInEvent;
import analytics.events.BankSignInEventName;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.nio.charset.StandardCharsets;

import livedata.ext.LiveDataCombiner;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class BankTfaVerificationViewModel extends BaseViewModel {
    @NonNull
    public final AnalyticsEventBus analytics;
    @NonNull
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    @NonNull
    public final LiveDataCombiner.ChangeOnlyLiveData<String> lastLoginUser = new LiveDataCombiner.ChangeOnlyLiveData<>();
    /**
     * Only ResendCodeCallback.onSuccess writes here, and it posts null.
     */
    @NonNull
    public final MutableLiveData<String> resendStatus = new MutableLiveData<>();
    /**
     * True once a code has gone out: the device check sent the first one before this screen
     * opened, and each resend sends another.
     */
    @NonNull
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(Boolean.TRUE);
    @NonNull
    public final AppPreferences sessionStore;
    @NonNull
    public final MutableLiveData<Boolean> signInSuccess = new MutableLiveData<>();
    @NonNull
    public final TmxSessionManager repository;
    /**
     * Static, so every instance of this view model shares one event; because it filters repeats,
     * once it holds TRUE a later TRUE post does not reach observers again.
     */
    @NonNull
    public static final LiveDataCombiner.ChangeOnlyLiveData<Boolean> sessionExpiredEvent = new LiveDataCombiner.ChangeOnlyLiveData();
    @NonNull
    public final EncryptedFileStore userPreferences;

    public BankTfaVerificationViewModel(@NonNull NetworkLiveData networkLiveData, TmxSessionManager tmxSessionManager, @NonNull AnalyticsEventBus analyticsEventBus, @NonNull EncryptedFileStore encryptedFileStore, @NonNull AppPreferences appPreferences) {
        super(networkLiveData);
        this.repository = tmxSessionManager;
        this.analytics = analyticsEventBus;
        this.userPreferences = encryptedFileStore;
        this.sessionStore = appPreferences;
        // The read is asynchronous, so lastLoginUser can still be null when a verification
        // succeeds.
        encryptedFileStore.readSecretAsync(UserIdType.LAST_LOGIN_USER, new LastLoginUserCallback(this));
    }

    /**
     * Sends the code the user received; VerifyCodeCallback finishes the sign-in with the
     * credentials and choices carried over from the sign-in screen.
     */
    public final void verifyCode(@NonNull String code, @NonNull String username, @NonNull String password,
                                 boolean shouldRememberMe, boolean shouldUseBiometrics) {
        // The username argument becomes VerifyCodeCallback's code field, which onSuccess stores as
        // the user id.
        this.repository.validateCode(code, CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()),
                new VerifyCodeCallback(username, password, shouldRememberMe, shouldUseBiometrics)));
    }

    public final void resendCode() {
        // Uses the same loading wiring as verifyCode; success marks codeSent and clears
        // resendStatus.
        this.repository.resendCode(CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()),
                new ResendCodeCallback()));
    }

    @Instrumented
    public final class ResendCodeCallback implements ResultCallback {
        @Override
        public final void onFailure(@NonNull Throwable error) {
            // StepUpError and InternalServiceError post their own code. A SessionExpiredError
            // raises the session event for code 885, and every other failure posts code 0.
            if (error instanceof StepUpError) {
                BankTfaVerificationViewModel.this.errorCode.postValue(Integer.valueOf(((StepUpError) error).getErrorCode()));
            } else if (error instanceof InternalServiceError) {
                BankTfaVerificationViewModel.this.errorCode.postValue(Integer.valueOf(((InternalServiceError) error).getErrorCode()));
            } else if ((error instanceof SessionExpiredError) && ((SessionExpiredError) error).getErrorCode() == 885) {
                BankTfaVerificationViewModel.sessionExpiredEvent.postValue(Boolean.TRUE);
            } else {
                BankTfaVerificationViewModel.this.errorCode.postValue(Integer.valueOf(0));
            }
        }

        @Override
        public final void onSuccess(Object result) {
            // codeSent already starts as TRUE; MutableLiveData still notifies active observers
            // when the same value is set again.
            BankTfaVerificationViewModel.this.codeSent.postValue(Boolean.TRUE);
            BankTfaVerificationViewModel.this.resendStatus.postValue(null);
        }
    }

    @Instrumented
    public final class VerifyCodeCallback implements ResultCallback {
        @NonNull
        public final String code;
        @NonNull
        public final String password;
        public final boolean shouldRememberMe;
        public final boolean shouldUseBiometrics;

        public VerifyCodeCallback(@NonNull String code, @NonNull String password, boolean shouldRememberMe, boolean shouldUseBiometrics) {
            this.code = code;
            this.password = password;
            this.shouldRememberMe = shouldRememberMe;
            this.shouldUseBiometrics = shouldUseBiometrics;
        }

        @Override
        public final void onFailure(@NonNull Throwable error) {
            // Every branch except SessionExpiredError sends one analytics event. Code 889 on a
            // StepUpError or InternalServiceError counts as a wrong code, and any other code or
            // error type counts as a timeout.
            MutableLiveData errorCodeData = BankTfaVerificationViewModel.this.errorCode;
            AnalyticsEventBus analyticsEventBus;
            BankSignInEventName bankSignInEventName;
            if (error instanceof StepUpError) {
                StepUpError stepUpError = (StepUpError) error;
                if (stepUpError.getErrorCode() == 889) {
                    analyticsEventBus = BankTfaVerificationViewModel.this.analytics;
                    bankSignInEventName = BankSignInEventName.BANK_TFA_WRONG_CODE;
                    analyticsEventBus.dispatch(new BankSignInEvent(bankSignInEventName.getAnalyticsName()));
                } else {
                    analyticsEventBus = BankTfaVerificationViewModel.this.analytics;
                    bankSignInEventName = BankSignInEventName.BANK_TFA_TIMEOUT;
                    analyticsEventBus.dispatch(new BankSignInEvent(bankSignInEventName.getAnalyticsName()));
                }
                errorCodeData.postValue(Integer.valueOf(stepUpError.getErrorCode()));
            } else if (error instanceof InternalServiceError) {
                InternalServiceError internalServiceError = (InternalServiceError) error;
                if (internalServiceError.getErrorCode() == 889) {
                    analyticsEventBus = BankTfaVerificationViewModel.this.analytics;
                    bankSignInEventName = BankSignInEventName.BANK_TFA_WRONG_CODE;
                    analyticsEventBus.dispatch(new BankSignInEvent(bankSignInEventName.getAnalyticsName()));
                } else {
                    analyticsEventBus = BankTfaVerificationViewModel.this.analytics;
                    bankSignInEventName = BankSignInEventName.BANK_TFA_TIMEOUT;
                    analyticsEventBus.dispatch(new BankSignInEvent(bankSignInEventName.getAnalyticsName()));
                }
                errorCodeData.postValue(Integer.valueOf(internalServiceError.getErrorCode()));
            } else if (!(error instanceof SessionExpiredError)) {
                analyticsEventBus = BankTfaVerificationViewModel.this.analytics;
                bankSignInEventName = BankSignInEventName.BANK_TFA_TIMEOUT;
                analyticsEventBus.dispatch(new BankSignInEvent(bankSignInEventName.getAnalyticsName()));
                errorCodeData.postValue(Integer.valueOf(0));
            } else if (((SessionExpiredError) error).getErrorCode() == 885) {
                BankTfaVerificationViewModel.sessionExpiredEvent.postValue(Boolean.TRUE);
            }
        }

        @Override
        public final void onSuccess(Object result) {
            BankTfaVerificationViewModel.this.signInSuccess.postValue(Boolean.TRUE);
            BankTfaVerificationViewModel.this.analytics.dispatch(new BankSignInEvent(BankSignInEventName.BANK_TFA_SUCCESS.getAnalyticsName()));
            BankTfaVerificationViewModel.this.sessionStore.setFirstTimeBankPtpLogin(false);
            String lastUser = BankTfaVerificationViewModel.this.lastLoginUser.getValue();
            // A different user signed in: drop the cached data of the previous one
            if (!this.code.equalsIgnoreCase(lastUser)) {
                BankTfaVerificationViewModel.this.sessionStore.clearInboxCache();
                BankTfaVerificationViewModel.this.sessionStore.clearBankEmploymentCounter();
                // Removes the request_cli_success entry through the preferences editor directly;
                // apply commits the change.
                BankTfaVerificationViewModel.this.sessionStore.preferences.edit().remove("request_cli_success").apply();
            }
            // Written on every success under the same type the constructor reads, so the next
            // instance compares against this user.
            BankTfaVerificationViewModel.this.userPreferences.writeTokenAsync(this.code.getBytes(StandardCharsets.UTF_8), UserIdType.LAST_LOGIN_USER);
            // Written only when remember-me is on; turning it off does not remove an earlier
            // BANK_USER_ID here.
            if (this.shouldRememberMe) {
                BankTfaVerificationViewModel.this.userPreferences.writeTokenAsync(this.code.getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
            }
            // Keeps storage in step with the biometrics choice: credentials are saved when it is
            // on and BANK_CREDENTIALS is deleted when it is off, and setBankFingerprintEnabled
            // below records the same choice.
            if (this.shouldUseBiometrics) {
                BankTfaVerificationViewModel.this.userPreferences.writeCredentialsAsync(this.code.getBytes(StandardCharsets.UTF_8), this.password.getBytes(StandardCharsets.UTF_8), this.shouldRememberMe, UserIdType.BANK_CREDENTIALS);
            } else {
                BankTfaVerificationViewModel.this.userPreferences.deleteKey(UserIdType.BANK_CREDENTIALS);
            }
            BankTfaVerificationViewModel.this.sessionStore.setBankFingerprintEnabled(this.shouldUseBiometrics);
        }
    }
}
