/*
 * Answers login, product and onboarding questions on demand from the account repository, the bank
 * account repository and the shared preferences, and keeps none of those answers in fields. The
 * constructor stores its dependencies and registers an update listener, built around this
 * instance, with firebaseConfig. checkMinimumVersion compares appVersion with a remotely
 * configured minimum and posts the result to registrationStatus for observers. trackLoyaltyEvent
 * combines the account's subscription status with a login kind supplied by the caller and
 * dispatches at most one analytics event. markDeeplinkSignIn writes a flag into the same
 * preferences store that the getters read.
 */
package ca.renlerix.app;

import analytics2.AnalyticsEventBus;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import app.bank.repository.BankAccountRepository;
import analytics.LoginTimestamp;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberLoyaltyFirebaseEvent;
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberLoyaltyRMFirebaseEvent;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.common.domain.model.Account;
import product.ProductCode;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import net.dralafen.NetworkLiveData;
import analytics.events.TalraTroMemberBankFirebaseEvent;
import logging.AppLogger;
import account.LoginLevel;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.prefs.AppPreferences;
import app.prefs.LoginType;
import app.storage.ApplicationSettings;
import app.estatement.view.StatementView;
import app.util.date.DateFormatUtils;
import app.connectivity.BaseViewModel;
import java.util.Objects;

/**
 * View model exposing the user's login and onboarding state, checking the minimum app version
 * and tracking Triangle Select analytics events.
 */

public final class AccountViewModel extends BaseViewModel {

    /**
     * Receives every event that trackLoyaltyEvent builds.
     */
    @NonNull
    public final AnalyticsEventBus analyticsTracker;

    @NonNull
    public final AppPreferences preferences;

    public final BankAccountRepository bankAccountRepository;
    /**
     * Used only in the constructor to attach the update listener; checkMinimumVersion reads the
     * config held by appVersionConfig instead.
     */
    public final FirebaseRemoteConfig firebaseConfig;

    public final AccountRepositoryImpl accountRepository;

    public final ApplicationSettings appVersionConfig;
    /**
     * Version string of the running app, compared against the remote minimum and included in the
     * debug log line.
     */
    public final String appVersion;

    @NonNull
    public final StatementView loginStore;

    /**
     * Starts as false rather than null. It is written with postValue, which may be called from a
     * background thread, so getValue shows a posted result only after the main thread has applied
     * it.
     */
    public final MutableLiveData<Boolean> registrationStatus = new MutableLiveData<>(false);

    public AccountViewModel(@NonNull NetworkLiveData connectivity,
                            @NonNull AccountRepositoryImpl accountRepository,
                            @NonNull AnalyticsEventBus analyticsTracker,
                            @NonNull BankAccountRepository bankAccountRepository,
                            @NonNull AppPreferences preferences,
                            @NonNull ApplicationSettings appVersionConfig,
                            @NonNull StatementView loginStore,
                            @NonNull String appVersion,
                            @NonNull FirebaseRemoteConfig firebaseConfig) {
        super(connectivity);

        this.bankAccountRepository = bankAccountRepository;
        this.accountRepository = accountRepository;
        this.analyticsTracker = analyticsTracker;
        this.preferences = preferences;
        this.appVersionConfig = appVersionConfig;
        this.loginStore = loginStore;

        preferences.preferences.getBoolean("isUserRegisteredSuccess", false);

        this.firebaseConfig = firebaseConfig;
        this.appVersion = appVersion;

        // Registers for remote config updates
        RemoteConfigUpdateListener listener = new RemoteConfigUpdateListener(this);
        firebaseConfig.addOnConfigUpdateListener(listener);

    }

    /**
     * Throws NullPointerException when the repository has no account, instead of returning a
     * default login level.
     */
    @NonNull
    public final LoginLevel getAccountInfo() {
        Account account = accountRepository.getAccount();
        return Objects.requireNonNull(account).getLoginStatus();
    }

    /**
     * Returns NOT_LOGGED when there is no bank account, when its card list is empty, or when no
     * card is marked default. Otherwise it returns the product code of the first default card it
     * finds.
     */
    public final ProductCode getLoginType() {
        // Product code of the default card
        BankAccount bankAccount = bankAccountRepository.getAccount();
        if (bankAccount == null) {
            return ProductCode.NOT_LOGGED;
        }

        for (BankCardInfo entry : bankAccount.bankCardInfo) {
            // The match is case-sensitive on the exact string "true", and the first card that
            // matches wins even if several are marked default.
            if (entry.isDefault.equals("true")) {
                // valueOf throws IllegalArgumentException if the stored product code is not the
                // name of a ProductCode constant.
                return ProductCode.valueOf(entry.productCode);
            }
        }
        return ProductCode.NOT_LOGGED;
    }

    public final LoginType getOnboardingState() {
        // Extrapolate the current login type
        boolean isAppAlreadyOpened = preferences.preferences.getBoolean("ca.renlerix.retail.prefs_tc_accept", false);

        // ON_BOARDING is returned only when the prefs_tc_accept flag is false or absent and the
        // stored landing method equals LOGIN_NOTHING's string form, ignoring case. For example,
        // with the flag false and that method stored the result is ON_BOARDING; with the flag true
        // the same stored method goes through valueOf instead.
        if (!isAppAlreadyOpened && preferences.getLandingLoginMethod()
                .equalsIgnoreCase(LoginType.LOGIN_NOTHING.toString())) {
            return LoginType.ON_BOARDING;
        } else {
            // Reached when the flag is true or when the method is anything else. The stored string
            // must be the exact name of a LoginType constant, or valueOf throws
            // IllegalArgumentException.
            return LoginType.valueOf(preferences.getLandingLoginMethod());
        }
    }

    /**
     * Does nothing unless the remote update-required flag is on. When it is on,
     * ApplicationSettings.isUpdateRequired decides from the current and minimum version strings,
     * and that result becomes the candidate for registrationStatus.
     */
    public final void checkMinimumVersion() {
        FirebaseRemoteConfig remote = appVersionConfig.remoteConfig;
        if (remote.getBoolean("triangleAppUpdateRequired_Android")) {
            String message = "App version " + appVersion
                    + " : received minimum app version from Firebase " + remote.getString("minimumVersionRequired_Android");

            // The empty array means the logger gets no format arguments for the message.
            AppLogger.tree.d(message, new Object[0]);
            boolean status = ApplicationSettings.isUpdateRequired(appVersion, remote.getString("minimumVersionRequired_Android"));
            // status is posted only while the value is null or false; once it is true, later
            // checks leave it alone.
            if (registrationStatus.getValue() == null || !registrationStatus.getValue()) {
                registrationStatus.postValue(status);
            }
        }
    }


    // Sends the Triangle Select status analytics event for the given login type
    public final void trackLoyaltyEvent(final LoginTimestamp loginType) {
        // Defaults to empty, so a missing loyalty card or a missing subscription status falls
        // through to the *_TS_empty event in every branch.
        String cardGroup = "";
        if (accountRepository.getAccount().getLoyaltyCard() != null && accountRepository.getAccount().getLoyaltyCard().getTsSubscriptionStatus() != null) {
            cardGroup = accountRepository.getAccount().getLoyaltyCard().getTsSubscriptionStatus();
        }

        // Any LoginTimestamp constant other than the three handled here dispatches nothing.
        switch (loginType) {
            case BANK_LOGIN_TS:
                // Bank logins send no event at all when the static loginStatus is OMP or OMR; the
                // two loyalty branches have no such check.
                if (DateFormatUtils.loginStatus == ProductCode.OMP || DateFormatUtils.loginStatus == ProductCode.OMR) {
                    return;
                }
                // The comparison ignores case, so both "a" and "A" select the active event.
                if (cardGroup.equalsIgnoreCase("A")) {
                    analyticsTracker.dispatch(new TalraTroMemberBankFirebaseEvent("bank_user : TS_active", "bank_TS_active"));
                } else if (cardGroup.equalsIgnoreCase("E")) {
                    analyticsTracker.dispatch(new TalraTroMemberBankFirebaseEvent("bank_user : TS_expired", "bank_TS_expired"));
                } else {
                    analyticsTracker.dispatch(new TalraTroMemberBankFirebaseEvent("bank_user : TS_empty", "bank_TS_empty"));
                }
                break;
            case LOYALTY_LOGIN_TS:
                if (cardGroup.equalsIgnoreCase("A")) {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_user : TS_active", "loyalty_TS_active"));
                } else if (cardGroup.equalsIgnoreCase("E")) {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_user : TS_expired", "loyalty_TS_expired"));
                } else {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_user : TS_empty", "loyalty_TS_empty"));
                }
                break;

            case RM_LOYALTY_LOGIN_TS:
                if (cardGroup.equalsIgnoreCase("A")) {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyRMFirebaseEvent("loyaltyRM_user : TS_active", "loyaltyRM_TS_active"));
                } else if (cardGroup.equalsIgnoreCase("E")) {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyRMFirebaseEvent("loyaltyRM_user : TS_Expired", "loyaltyRM_TS_expired"));
                } else {
                    analyticsTracker.dispatch(new TalraTroMemberLoyaltyRMFirebaseEvent("loyaltyRM_user : TS_empty", "loyaltyRM_TS_empty"));
                }
                break;
        }
    }

    /**
     * As an inner-class instance it keeps a reference to this view model.
     */
    public final DestinationListener navigationListener = new DestinationListener();

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so
     * later reads in the same process already see true.
     */
    public final void markDeeplinkSignIn() {
        preferences.preferences.edit()
                .putBoolean("isFromDeeplinkBankSignIn", true)
                .apply();
    }

    @Instrumented
    public final class DestinationListener implements NavController.OnDestinationChangedListener {
        @Override
        public void onDestinationChanged(@NonNull NavController controller,
                                         @NonNull NavDestination destination,
                                         @Nullable Bundle arguments) {

            // The destination id is read, but no destination triggers an action
            int destinationId = destination.getId();
        }
    }
}
