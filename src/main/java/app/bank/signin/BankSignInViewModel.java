/*
 * Drives bank sign-in by typed password or biometrics. The constructor starts async reads of the
 * stored user id, last login user and stored credentials, and combines the fingerprint preference
 * with the credentials result into canSignIn and signInSuccess. signIn passes the username and
 * password to MASUser.login through a chain of callbacks that ends in a login callback. On success
 * it checks the profile state and updates preferences and encrypted storage; on failure it maps
 * the error to errorCode. A successful biometric check calls signIn with the stored credentials,
 * and logOut clears the cached account and signs out.
 */
package app.bank.signin;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.bank.network.core.model.BankAccount;

import com.ca.mas.foundation.MASUser;
import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.events.BankSignInEvent;
import analytics.events.BankSignInEventName;

import analytics2.AnalyticsEventBus;

import account.api.AccountApiClient;

import account.auth.AccountRepository;

import app.analytics.events2.BrazeAttributeTracker;

import app.api.InternalServiceError;
import app.api.ResultCallbackAdapter;
import app.api.StepUpError;

import app.auth.callbacks.AuthResultCallback;

import app.auth.session.TmxSessionManager;
import app.auth.session.TokenCallback;

import app.bank.repository.BankAccountRepository;

import app.biometric.BiometricSupport;
import app.biometric.CallbackAdapter;
import app.biometric.EncryptedFileStore;
import app.biometric.ReadTask;
import app.biometric.UserIdType;

import app.callbacks.CallbackFactory;
import app.callbacks.NetworkCallback;
import app.callbacks.ResultCallback;

import notifications.NotificationManager;

import app.connectivity.BaseViewModel;

import app.estatement.view.StatementView;

import app.prefs.AppPreferences;

import app.profiling.TypedResultForwarder;

import app.storage.ApplicationSettings;

import auth.biometric.BiometricAuthenticator;

import java.nio.charset.StandardCharsets;

import livedata.ext.LiveDataCombiner;

import net.dralafen.NetworkLiveData;

import product.ProductCode;

@Instrumented
public final class BankSignInViewModel extends BaseViewModel {
    /**
     * Shared callback instance whose success path reads the stored credentials and signs in with
     * them.
     */
    public final BankSignInAuthCallback authCallback = new BankSignInAuthCallback();
    @NonNull
    public final MutableLiveData<Boolean> biometricAvailable;
    /**
     * Built in the constructor from the fingerprint preference and the stored-credentials flag
     * through BankSignInTripleMediator.
     */
    @NonNull
    public final MediatorLiveData canSignIn;
    public final EncryptedFileStore bankRepository;
    @NonNull
    public final MutableLiveData<String> accountName;
    @NonNull
    public final ApplicationSettings biometricHelper;
    @NonNull
    public final MutableLiveData<Boolean> blockedStatus;
    /**
     * Last signed-in user id read from storage, or null when that read fails; saveLastLoginUser
     * compares new names against it.
     */
    @NonNull
    public final LiveDataCombiner.ChangeOnlyLiveData lastLoginUser;
    @NonNull
    public final TmxSessionManager accountManager;
    @NonNull
    public final AnalyticsEventBus eventTracker;
    @NonNull
    public final MutableLiveData<Integer> errorCode;
    /**
     * Counts 881 errors from InternalServiceError; onFailure resets it to 0 once it passes 3.
     */
    public int failedAttempts = 0;
    @NonNull
    public final MutableLiveData<Boolean> isSignedIn;
    /**
     * Read once in the constructor; later writes of the same preference key do not change this
     * field.
     */
    public final boolean isFirstTimeLogin;
    /**
     * Receives the typed password when login fails with a StepUpError.
     */
    public final MutableLiveData<String> passwordLiveData = new MutableLiveData<>();
    public final AppPreferences preferences;
    public final StatementView sessionManager;
    /**
     * Written by the pair mediator and also set to false by some authentication errors, so both
     * paths update the same value.
     */
    @NonNull
    public final MediatorLiveData<Boolean> signInSuccess;

    /**
     * Used when signIn is asked to save credentials. After the base success handling, it writes
     * the username and password to encrypted storage.
     */
    @Instrumented
    public final class BankSignInRememberedLoginCallback extends BankSignInLoginCallback {
        @NonNull
        public final String password;

        public BankSignInRememberedLoginCallback(String username, String password, boolean saveUsername, boolean saveCredentials) {
            super(username, password, saveUsername, saveCredentials);
            this.password = password;
        }

        @Override
        public final void onSuccess(String str) {
            // super runs first, so the profile-state checks and the ACTIVE updates happen before
            // the steps below. The steps below then run for any profile state.
            super.onSuccess(str);
            BankSignInViewModel.this.preferences.setFirstTimeBankPtpLogin(false);
            BankSignInViewModel.this.saveLastLoginUser(this.username);
            EncryptedFileStore encryptedFileStore = BankSignInViewModel.this.bankRepository;
            // Both values are encoded as UTF-8 and stored under BANK_CREDENTIALS, the entry the
            // biometric path reads back; saveUsername is passed along with them.
            byte[] bytes = this.username.getBytes(StandardCharsets.UTF_8);
            byte[] bytes2 = this.password.getBytes(StandardCharsets.UTF_8);
            encryptedFileStore.writeCredentialsAsync(bytes, bytes2, this.saveUsername, UserIdType.BANK_CREDENTIALS);
        }
    }

    /**
     * Handles the outcome of one login attempt, keeping the typed username, the password and both
     * save flags until the result arrives.
     */
    @Instrumented
    public class BankSignInLoginCallback implements ResultCallback<String> {
        @NonNull
        public final String password;
        public final boolean saveCredentials;
        public final boolean saveUsername;
        @NonNull
        public final String username;

        public BankSignInLoginCallback(String username, String password, boolean saveUsername, boolean saveCredentials) {
            this.username = username;
            this.password = password;
            this.saveUsername = saveUsername;
            this.saveCredentials = saveCredentials;
        }

        @Override
        public void onSuccess(String str) {
            MutableLiveData<Boolean> blocked = BankSignInViewModel.this.blockedStatus;
            TmxSessionManager tmxSessionManager = BankSignInViewModel.this.accountManager;
            // The profile state is compared case-insensitively, and a null state throws
            // NullPointerException. A state other than ACTIVE posts to blockedStatus without
            // posting isSignedIn: true for BLOCKED1 or BLOCKED2, false for anything else.
            if (tmxSessionManager.sessionStore.getAccount().profileState.equalsIgnoreCase("ACTIVE")) {
                BankSignInViewModel.this.preferences.setFirstTimeBankPtpLogin(false);
                BankSignInViewModel.this.saveLastLoginUser(this.username);
                // Only the username is written, under BANK_USER_ID, which the constructor reads
                // back into accountName on the next start.
                if (this.saveUsername) {
                    BankSignInViewModel.this.bankRepository.writeTokenAsync(this.username.getBytes(StandardCharsets.UTF_8), UserIdType.BANK_USER_ID);
                }
                BankSignInViewModel.this.isSignedIn.postValue(Boolean.TRUE);
                // Without saveCredentials, previously stored credentials are deleted; in every
                // ACTIVE case the fingerprint preference is then set to match saveCredentials.
                if (!this.saveCredentials) {
                    BankSignInViewModel.this.bankRepository.deleteKey(UserIdType.BANK_CREDENTIALS);
                }
                BankSignInViewModel.this.preferences.setBankFingerprintEnabled(this.saveCredentials);
                BankSignInViewModel.this.preferences.sharedPreferences.edit().putBoolean("isFirstTimeLoginBank", false).apply();
            } else if (tmxSessionManager.sessionStore.getAccount().profileState.equalsIgnoreCase("BLOCKED1") || tmxSessionManager.sessionStore.getAccount().profileState.equalsIgnoreCase("BLOCKED2")) {
                blocked.postValue(Boolean.TRUE);
            } else {
                blocked.postValue(Boolean.FALSE);
            }
        }

        @Override
        public final void onFailure(@NonNull Throwable th) {
            if (th instanceof InternalServiceError) {
                InternalServiceError internalServiceError = (InternalServiceError) th;
                // Error 881 counts towards the failed-attempt limit
                if (internalServiceError.getErrorCode() == 881) {
                    BankSignInViewModel.this.failedAttempts++;
                }
                // Example with the counter at 0: three 881 errors post 881 each, and the fourth
                // raises it to 4, posts 1 and resets it to 0. Other codes are posted as they are.
                if (BankSignInViewModel.this.failedAttempts > 3) {
                    BankSignInViewModel.this.failedAttempts = 0;
                    BankSignInViewModel.this.errorCode.postValue(1);
                    return;
                } else {
                    BankSignInViewModel.this.errorCode.postValue(Integer.valueOf(internalServiceError.getErrorCode()));
                    return;
                }
            } else if (th instanceof StepUpError) {
                StepUpError stepUpError = (StepUpError) th;
                if (stepUpError.getErrorCode() == 888) {
                    BankSignInViewModel.this.trackEvent(BankSignInEventName.BANK_SIGNIN_TFA_NEEDED);
                }
                // setValue stores the password at once, so observers of the errorCode posted next
                // can already read it. setValue must run on the main thread.
                BankSignInViewModel.this.passwordLiveData.setValue(this.password);
                BankSignInViewModel.this.errorCode.postValue(Integer.valueOf(stepUpError.getErrorCode()));
                return;
            } else {
                // Any other throwable posts 0.
                BankSignInViewModel.this.errorCode.postValue(0);
            }
        }
    }

    /**
     * Reacts to biometric authentication: success starts the stored-credential sign-in, two error
     * codes reset signInSuccess, and dismissal does nothing.
     */
    @Instrumented
    public final class BankSignInAuthCallback implements BiometricAuthenticator.AuthenticationCallback {
        @Override
        public final void onAuthenticationError(int i, @NonNull CharSequence charSequence) {
            // Only codes 7 and 9 set signInSuccess to false; other codes leave it unchanged.
            // setValue requires the main thread.
            if (i == 7 || i == 9) {
                BankSignInViewModel.this.signInSuccess.setValue(Boolean.FALSE);
            }
        }

        @Override
        public final void onAuthenticationSucceeded(@NonNull BiometricAuthenticator.AuthenticationResult authenticationResult) {
            EncryptedFileStore encryptedFileStore = BankSignInViewModel.this.bankRepository;
            // The credential read runs on the store's executor, and BankSignInAttemptCallback then
            // tracks the attempt and calls signIn with the stored values.
            encryptedFileStore.executor.execute(new ReadTask(encryptedFileStore, UserIdType.BANK_CREDENTIALS, new BankSignInAttemptCallback(BankSignInViewModel.this)));
        }

        @Override
        public final void onDialogDismissed(boolean z) {
        }
    }

    public BankSignInViewModel(@NonNull NetworkLiveData networkLiveData, @NonNull EncryptedFileStore encryptedFileStore, @NonNull StatementView statementView, @NonNull BiometricSupport biometricSupport, TmxSessionManager tmxSessionManager, AppPreferences appPreferences, ApplicationSettings applicationSettings, @NonNull AnalyticsEventBus analyticsEventBus, @NonNull BrazeAttributeTracker brazeAttributeTracker, @NonNull NotificationManager notificationManager2) {
        super(networkLiveData);
        // Every LiveData field is created before the async reads below start, so their callbacks
        // find the fields in place.
        this.signInSuccess = new MediatorLiveData<>();
        this.biometricAvailable = new MutableLiveData<>();
        this.lastLoginUser = new LiveDataCombiner.ChangeOnlyLiveData<>();
        this.accountName = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
        this.isSignedIn = new MutableLiveData<>();
        this.blockedStatus = new MutableLiveData<>();
        this.bankRepository = encryptedFileStore;
        this.sessionManager = statementView;
        this.accountManager = tmxSessionManager;
        this.preferences = appPreferences;
        this.eventTracker = analyticsEventBus;
        this.biometricHelper = applicationSettings;
        // Clears the selected value held in preferences, as logOut does too.
        appPreferences.selectedValue = null;
        MutableLiveData fingerprintEnabled = appPreferences.bankFingerprintEnabled;
        MediatorLiveData fingerprintEnabledMediator = new MediatorLiveData<>();
        // Mirrors the fingerprint preference into a mediator that both combined values below use
        // as a source.
        fingerprintEnabledMediator.addSource(fingerprintEnabled, fingerprintEnabledMediator::setValue);
        // Both reads complete later through callbacks: the user id goes to accountName and the
        // last login user to lastLoginUser, or null on failure.
        encryptedFileStore.readSecretAsync(UserIdType.BANK_USER_ID, new BankDetailsCallback(this));
        encryptedFileStore.readSecretAsync(UserIdType.LAST_LOGIN_USER, new BankStatusCallback(this));
        // A missing key defaults to true, so a fresh install counts as a first login.
        this.isFirstTimeLogin = appPreferences.sharedPreferences.getBoolean("isFirstTimeLoginBank", true);
        // Only hardware detection decides this value; enrollment is checked separately in the
        // mediators.
        this.biometricAvailable.setValue(biometricSupport.isHardwareDetected());
        // Emits whether biometric credentials are stored
        MutableLiveData credentialsStored = new MutableLiveData<>();
        EncryptedFileStore.ResultCallback credentialsCallback = (EncryptedFileStore.ResultCallback<Boolean>) credentialsStored::postValue;
        CallbackAdapter callbackAdapter = new CallbackAdapter(credentialsCallback);
        // The BANK_CREDENTIALS read runs on the store's executor, and its result is posted into
        // credentialsStored through the adapter.
        encryptedFileStore.executor.execute(new ReadTask(encryptedFileStore, UserIdType.BANK_CREDENTIALS, callbackAdapter));
        // Both combined values need the fingerprint preference plus biometric hardware and
        // enrollment. canSignIn also needs credentials stored, while signInSuccess, through the
        // pair mediator, needs none stored.
        this.canSignIn = LiveDataCombiner.combineAll(new LiveData[]{fingerprintEnabledMediator, credentialsStored}, new BankSignInTripleMediator(biometricSupport));
        this.signInSuccess.addSource(LiveDataCombiner.combineTwo(fingerprintEnabledMediator, credentialsStored, new BankSignInPairMediator(biometricSupport)), this.signInSuccess::postValue);
        // The notification state is reported once per view model as the push_notification_opt_in
        // user attribute, in a one-entry immutable map.
        Boolean notificationsEnabled = notificationManager2.areNotificationsEnabled();
        brazeAttributeTracker.setCustomUserAttributes(java.util.Collections.singletonMap("push_notification_opt_in", notificationsEnabled));
    }

    public final void logOut() {
        // Resets state in order: selected value, cached account, the server sign-out request, then
        // the local sign-in state.
        this.preferences.selectedValue = null;
        BankAccountRepository bankAccountRepository = this.accountManager.sessionStore;
        BankAccount bankAccount = BankAccount.EMPTY;
        // The empty account is posted while holding the lock of ProductCode.NOT_LOGGED,
        // serializing it with other code that locks that object.
        synchronized (ProductCode.NOT_LOGGED) {
            bankAccountRepository.accountCache.postValue(bankAccount);
        }
        AccountRepository accountRepository = bankAccountRepository.accountRepository;
        // Local state (the sign-in error included) is cleared without waiting for the server's sign-out
        // response.
        AccountApiClient accountApiClient = accountRepository.getAccountNetworkClient();
        // SignOutCallback is an inner class of the repository, so it is created from that instance
        // and wrapped in a NetworkCallback for the enqueued call.
        AccountRepository.SignOutCallback signOutCallback = accountRepository.new SignOutCallback();
        accountApiClient.api.signOut().enqueue(new NetworkCallback(signOutCallback));
        accountRepository.clearSignInState();
    }

    /**
     * Records the given user as last signed in and, when the user changes, clears caches tied to
     * the previous user.
     */
    public final void saveLastLoginUser(String str) {
        // The comparison ignores case, and while lastLoginUser is still null any non-null name
        // counts as a change. Example: stored "user1" and new "USER1" keep the caches, while new
        // "user2" clears them.
        if (!(str == null || str.equalsIgnoreCase((String) this.lastLoginUser.getValue()))) {
            AppPreferences appPreferences = this.preferences;
            appPreferences.clearInboxCache();
            appPreferences.clearBankEmploymentCounter();
            appPreferences.sharedPreferences.edit().remove("request_cli_success").apply();
        }
        // A null name does nothing; otherwise it is written as UTF-8 under LAST_LOGIN_USER.
        if (str != null) {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            this.bankRepository.writeTokenAsync(bytes, UserIdType.LAST_LOGIN_USER);
        }
    }

    /**
     * Starts one login attempt whose result arrives later in the chosen login callback, combined
     * with a loading callback for getLoading.
     */
    public void signIn(@NonNull String username, @NonNull String password, boolean saveUsername, boolean saveCredentials) {
        // The stored user id is removed before the login starts, so it is gone even if the login
        // fails.
        if (!saveUsername) {
            this.bankRepository.deleteKey(UserIdType.BANK_USER_ID);
        }
        // saveCredentials picks the callback: true uses the remembered-login callback, which also
        // stores the password.
        BankSignInLoginCallback loginCallback = saveCredentials ? new BankSignInRememberedLoginCallback(username, password, saveUsername, saveCredentials) : new BankSignInLoginCallback(username, password, saveUsername, saveCredentials);
        CallbackFactory.CompositeCallback combinedCallback = CallbackFactory.combine(loginCallback, CallbackFactory.loadingCallback(getLoading()));
        TmxSessionManager tmxSessionManager = this.accountManager;
        // Each wrapper is built around the previous one, so the result of MASUser.login reaches
        // the combined callback through AuthResultCallback, TypedResultForwarder and
        // TokenCallback.
        TokenCallback tokenCallback = new TokenCallback(tmxSessionManager, combinedCallback);
        TypedResultForwarder typedResultForwarder = new TypedResultForwarder(tokenCallback);
        AuthResultCallback authResultCallback = new AuthResultCallback(username, typedResultForwarder);
        // The password is passed as a new char array from toCharArray.
        MASUser.login(username, password.toCharArray(), new ResultCallbackAdapter(authResultCallback));
    }

    /**
     * Wraps the enum's analytics name in a BankSignInEvent and dispatches it on the event bus.
     */
    public final void trackEvent(BankSignInEventName bankSignInEventName) {
        BankSignInEvent bankSignInEvent = new BankSignInEvent(bankSignInEventName.getAnalyticsName());
        this.eventTracker.dispatch(bankSignInEvent);
    }
}
