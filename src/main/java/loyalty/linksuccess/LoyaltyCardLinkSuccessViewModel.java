/*
 * Holds state for the link-success screen. The constructor starts an asynchronous read of the
 * last-login user id, which LastLoginResultCallback posts into inputField. SignInCallback handles
 * the profile fetch started by LinkSuccessContinueListener. It compares the profile email with
 * inputField, ignoring case, and clears the inbox cache and bank employment counter when they
 * differ. It then stores the email as the new last-login id and sets isLoading to true. A failure
 * sets isLoading to false and logs.
 */
package loyalty.linksuccess;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import account.api.AccountApiClient;

import account.dto.ProfileDto;

import analytics2.AnalyticsEventBus;

import app.biometric.EncryptedFileStore;

import app.biometric.UserIdType;

import app.connectivity.BaseViewModel;

import app.callbacks.ResultCallback;

import app.prefs.AppPreferences;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import livedata.ext.LiveDataCombiner;

import net.dralafen.NetworkLiveData;

import logging.AppLogger;

import java.nio.charset.StandardCharsets;

public final class LoyaltyCardLinkSuccessViewModel extends BaseViewModel {

    @Instrumented
    public final class SignInCallback implements ResultCallback<ProfileDto> {
        public SignInCallback() {
        }

        @Override
        public final void onFailure(@NonNull Throwable t) {
            // setValue must run on the main thread, so this callback has to be delivered there.
            isLoading.setValue(false);
            AppLogger.log(t);
        }

        @Override
        public final void onSuccess(ProfileDto result) {
            // A null profile returns without touching isLoading or storage.
            if (result != null) {
                AppLogger.i(result.getEmail());
                if (result.getEmail() != null) {
                    String newEmail = result.getEmail();
                    AppPreferences prefs = prefsStore;
                    if (newEmail != null) {
                        // equalsIgnoreCase returns false for null, so a null from inputField.getValue()
                        // also clears the inbox cache and bank employment counter. A difference in
                        // case alone keeps them.
                        if (!newEmail.equalsIgnoreCase(inputField.getValue())) {
                            prefs.clearInboxCache();
                            prefs.clearBankEmploymentCounter();
                        }
                    }
                    if (newEmail != null) {
                        // The email is saved as UTF-8 bytes under LAST_LOGIN_USER, the same slot
                        // the constructor reads, so the next view model starts with this email in
                        // inputField.
                        keyValueStore.writeTokenAsync(newEmail.getBytes(StandardCharsets.UTF_8), UserIdType.LAST_LOGIN_USER);
                    }
                }
                // Set whenever the profile is non-null, even when it has no email and nothing was
                // stored.
                isLoading.setValue(true);
            }
        }
    }

    @NonNull
    public final AccountApiClient userRepository;
    @NonNull
    public final AccountRepositoryImpl accountRepository;

    @NonNull
    public final AppPreferences prefsStore;
    @NonNull
    public final EncryptedFileStore keyValueStore;
    @NonNull
    public final AnalyticsEventBus analyticsTracker;

    /**
     * Last-login user id, posted by LastLoginResultCallback; SignInCallback compares the fetched
     * email against its current value.
     */
    @NonNull
    public final LiveDataCombiner.ChangeOnlyLiveData<String> inputField = new LiveDataCombiner.ChangeOnlyLiveData<String>();
    @NonNull
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LoyaltyCardLinkSuccessViewModel(@NonNull NetworkLiveData scope, @NonNull AccountApiClient userRepository, @NonNull AccountRepositoryImpl accountRepository, @NonNull AppPreferences prefsStore,
                                           @NonNull EncryptedFileStore keyValueStore, @NonNull AnalyticsEventBus analyticsTracker) {
        super(scope);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.prefsStore = prefsStore;
        this.keyValueStore = keyValueStore;
        this.analyticsTracker = analyticsTracker;
        // Started last so that every field is assigned before LastLoginResultCallback can use this
        // instance.
        this.keyValueStore.readSecretAsync(UserIdType.LAST_LOGIN_USER, new LastLoginResultCallback(this));
    }
}
