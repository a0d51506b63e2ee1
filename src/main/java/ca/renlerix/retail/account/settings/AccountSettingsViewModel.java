/*
 * Builds the account-settings menu list and carries out the settings actions behind it: the
 * email-subscription toggle, the fingerprint toggle and push-permission tracking. The constructor
 * joins fingerprintEnrolled, emailSubscriptionStatus and a login-type-specific fingerprint flag
 * into menuItems through MenuItemsCombiner, and starts a background load of stored credentials.
 * observeLifecycle attaches four observers that check fingerprint hardware and refresh the profile
 * on ON_START, and read push permission on ON_RESUME. buildMenuItems records its three flags in
 * fields that RefreshCallback reuses when it rebuilds the list after a profile refresh, so those
 * fields hold false until buildMenuItems has run once. Every login-type decision compares
 * loginManager.getLoginType() with LoginType names as strings.
 */
package ca.renlerix.retail.account.settings;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.lifecycle.LiveData;

import accounts.AccountType;
import bank.BankProfileRepository;
import biometric.BiometricChecker;
import biometric.CredentialsResultHandler;
import biometric.CredentialsStore;
import biometric.CredentialsType;
import biometric.LoadCredentialsTask;
import ca.renlerix.retail.analytics.AnalyticsTracker;
import ca.renlerix.retail.analytics.event.ctt.BankRefreshEvent;
import ca.renlerix.retail.analytics.event.ctt.LoyaltyRefreshEvent;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import callbacks.Callbacks;
import callbacks.RequestCallback;
import combiners.MenuItemsCombiner;
import core.ViewModelDependencies;
import errors.NetworkException;
import errors.ServerException;
import featureflags.FeatureFlagStore;
import fingerprint.FingerprintSettings;
import livedata.LiveDataUtils;
import logging.Logger;
import login.LoginManager;
import login.LoginType;
import menu.AppVersionItem;
import menu.EmailNotificationItem;
import menu.FingerprintItem;
import menu.MenuItem;
import menu.MenuItemType;
import menu.PushNotificationItem;
import models.EmailSubscriptionRequest;
import models.ProfileResponse;
import network.ApiResponse;
import profile.ProfileRepository;
import push.PushNotificationChecker;
import pushevents.PushNotificationAction;
import pushevents.PushNotificationEvent;
import session.SessionState;
import subscription.EmailSubscriptionService;
import userproperties.UserPropertyLogger;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class AccountSettingsViewModel extends BaseViewModel {

    /**
     * Assigned once in the constructor from the combined sources; RefreshCallback also passes a
     * freshly built list to it after each successful profile refresh.
     */
    public final androidx.lifecycle.a0_2<List<MenuItem>> menuItems;

    /**
     * Takes the requested value on a successful update and its opposite on a failed one, so the
     * toggle returns to its previous state.
     */
    public final androidx.lifecycle.a0_2<Boolean> emailSubscriptionStatus = new androidx.lifecycle.a0_2<>();
    /**
     * Given isHardwareDetected() && hasEnrolledFingerprints() on every ON_START, so it is false
     * whenever either check fails.
     */
    public final LiveDataUtils.EventLiveData<Boolean> fingerprintEnrolled = new LiveDataUtils.EventLiveData<>();
    /**
     * A successful refresh passes true; a failed one passes false and then true.
     */
    public final LiveDataUtils.EventLiveData<Boolean> sessionValid = new LiveDataUtils.EventLiveData<>();

    public final androidx.lifecycle.a0_2<AccountSettingsEvent> settingsEvent = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<Boolean> pushEnabledStatus = new androidx.lifecycle.a0_2<>();

    public final LiveDataUtils.EventLiveData pendingSessionSource = new LiveDataUtils.EventLiveData<>();
    public final LiveDataUtils.EventLiveData pendingProfileSource = new LiveDataUtils.EventLiveData<>();

    /**
     * Raised only by updateEmailSubscription for NetworkException; SubscriptionStatusCallback
     * reports network failures through serverErrorEvent instead.
     */
    public final androidx.lifecycle.a0_2<Boolean> networkErrorEvent = new androidx.lifecycle.a0_2<>();
    public final androidx.lifecycle.a0_2<Boolean> serverErrorEvent = new androidx.lifecycle.a0_2<>();

    public final BiometricChecker sessionManager;
    public final ProfileRepository requestManager;
    public final BankProfileRepository bankRepository;
    public final AnalyticsTracker analyticsTracker;
    public final EmailSubscriptionService requestExecutor;
    public final LoginManager loginManager;
    public final CredentialsStore credentialsManager;
    public final FingerprintSettings fingerprintSettings;
    public final String userLabel;
    /**
     * Must be non-null by the time buildMenuItems runs, because the app-version item calls
     * toString() on it.
     */
    public final Integer accountNumber;
    public final UserPropertyLogger analyticsLogger;
    public final FeatureFlagStore featureFlagStore;
    public final PushNotificationChecker pushPermissionChecker;

    /**
     * Defaults to false, so CheckSessionObserver sends no request until something sets it.
     */
    public boolean sessionCheckEnabled;
    public boolean profileRefreshEnabled;
    /**
     * This and the next two flags are written by each buildMenuItems call and read back by
     * RefreshCallback to rebuild the list with the same settings.
     */
    public boolean emailNotificationEnabled;
    public boolean pushNotificationsEnabled;
    public boolean fingerprintAvailable;

    public AccountSettingsViewModel(ViewModelDependencies dependencies, BiometricChecker sessionManager, ProfileRepository requestManager, BankProfileRepository bankRepository, AnalyticsTracker analyticsTracker, EmailSubscriptionService requestExecutor, LoginManager loginManager, FingerprintSettings fingerprintSettings, CredentialsStore credentialsProvider, String accountUsername, Integer accountNumber, UserPropertyLogger analyticsLogger, FeatureFlagStore featureFlagStore, PushNotificationChecker pushPermissionChecker) {
        super(dependencies);
        this.sessionManager = sessionManager;
        this.requestManager = requestManager;
        this.bankRepository = bankRepository;
        this.analyticsTracker = analyticsTracker;
        this.requestExecutor = requestExecutor;
        this.loginManager = loginManager;
        this.credentialsManager = credentialsProvider;
        this.fingerprintSettings = fingerprintSettings;
        this.userLabel = accountUsername;
        this.accountNumber = accountNumber;
        this.analyticsLogger = analyticsLogger;
        this.featureFlagStore = featureFlagStore;
        this.pushPermissionChecker = pushPermissionChecker;

        // With TRIANGLE_LOGIN the third source is fingerprintSettings.fingerprintEnabled, which
        // updateFingerprintSetting updates for that login; otherwise it is
        // loginManager.fingerprintEnabled. MenuItemsCombiner receives this view model and the bank
        // repository to turn the three values into a list.
        menuItems = LiveDataUtils.combine(new LiveData[]{fingerprintEnrolled, emailSubscriptionStatus, loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name()) ? fingerprintSettings.fingerprintEnabled : loginManager.fingerprintEnabled}, new MenuItemsCombiner(this, bankRepository));

        // Load the stored credentials for the current login type in the background
        if(loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name())){
            // The task is handed to the credentials store's executor, so the constructor returns
            // before loading finishes and results come back through CredentialsLoadedListener.
            credentialsProvider.executor.execute(new LoadCredentialsTask(credentialsProvider, 0, CredentialsType.TRIANGLE_CREDENTIALS, new CredentialsResultHandler(new CredentialsLoadedListener(this, 0))));
        }else{
            // Any login type other than TRIANGLE_LOGIN loads BANK_CREDENTIALS and reports to
            // BankCredentialsLoadedListener.
            credentialsProvider.executor.execute(new LoadCredentialsTask(credentialsProvider, 0, CredentialsType.BANK_CREDENTIALS, new CredentialsResultHandler(new BankCredentialsLoadedListener(this))));
        }
    }

    @Override
    public final void observeLifecycle(androidx.lifecycle.u_2 owner) {
        super.observeLifecycle(owner);
        owner.getLifecycle().a(new IsFingerprintEnrolledObserver());
        owner.getLifecycle().a(new CheckSessionObserver());
        owner.getLifecycle().a(new ProfileRefreshObserver());
        owner.getLifecycle().a(new IsPushObserver());
    }

    @SuppressLint("RestrictedApi")
    public final class IsFingerprintEnrolledObserver implements androidx.lifecycle.s_2 {
        @Override
        public final void h(androidx.lifecycle.u_2 source, androidx.lifecycle.o_2.a_2 event) {
            if (event == androidx.lifecycle.o_2.a_2.ON_START) {
                // Recomputed on every start, so the value reflects fingerprint enrolment changed
                // while the screen was stopped.
                fingerprintEnrolled.i(sessionManager.isHardwareDetected() && sessionManager.hasEnrolledFingerprints());
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final class CheckSessionObserver implements androidx.lifecycle.s_2 {
        @Override
        public final void h(androidx.lifecycle.u_2 source, androidx.lifecycle.o_2.a_2 event) {
            if (event == androidx.lifecycle.o_2.a_2.ON_START && sessionCheckEnabled) {
                // The callback built from requestState is joined with sessionCallback so the
                // shared request state follows this call as well.
                requestManager.refresh(
                        Callbacks.combine(sessionCallback, Callbacks.fromState(requestState)));
            }
        }

        public final RequestCallback sessionCallback = new RequestCallback() {
            @Override
            public final void onSuccess(Object obj) {
                ProfileResponse response = (ProfileResponse) obj;
                // Any successful response counts as a valid session; the profile contents are not
                // inspected.
                sessionValid.l(true);
            }

            @Override
            public final void onFailure(Throwable t) {
                // Emit false before true so observers are notified of the failed check
                sessionValid.l(false);
                sessionValid.l(true);
            }
        };
    }

    @SuppressLint("RestrictedApi")
    public final class ProfileRefreshObserver implements androidx.lifecycle.s_2 {
        @Override
        public final void h(androidx.lifecycle.u_2 source, androidx.lifecycle.o_2.a_2 event) {
            // Two account-type sources are used: the static SessionState.accountType rules out
            // users who are not logged in, then the type derived from the bank profile decides.
            if (event == androidx.lifecycle.o_2.a_2.ON_START && SessionState.accountType != AccountType.NOT_LOGGED) {
                AccountType accountType = BankProfileRepository.getAccountType(bankRepository.getProfile());
                // OMP and OMR accounts never trigger a refresh here, so RefreshCallback does not
                // rebuild their menu from this path.
                if(!accountType.equals(AccountType.OMP)&& !accountType.equals(AccountType.OMR)) {
                    requestManager.refresh(
                            Callbacks.combine(new RefreshCallback(), Callbacks.fromState(requestState)));
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final class IsPushObserver implements androidx.lifecycle.s_2 {
        @Override
        public final void h(androidx.lifecycle.u_2 source, androidx.lifecycle.o_2.a_2 event) {
            if (event == androidx.lifecycle.o_2.a_2.ON_RESUME) {
                // Read on every resume, so a push opt-in event and user property are sent each
                // time the screen resumes, not only when the permission changes.
                boolean isPushEnabled = pushPermissionChecker.areNotificationsEnabled();
                if(isPushEnabled){
                    trackPushEvent(PushNotificationAction.TURN_ON_PUSH_NOTIFICATION);
                }else{
                    trackPushEvent(PushNotificationAction.TURN_OFF_PUSH_NOTIFICATION);
                }
                analyticsLogger.setUserProperty(isPushEnabled, "push_notification_opt_in");
                pushEnabledStatus.i(isPushEnabled);
            }
        }
    }

    /**
     * A null response leaves the status untouched; any failure sets the status to true, and server
     * or network failures also raise serverErrorEvent.
     */
    public final class SubscriptionStatusCallback implements RequestCallback {
        @Override
        public final void onSuccess(Object obj) {
            ProfileResponse subscriptionStatusResponse = (ProfileResponse) obj;

            if (subscriptionStatusResponse != null) {
                Logger.DEFAULT.log(subscriptionStatusResponse.getLogMessage(), new Object[0]);
                emailSubscriptionStatus.l(subscriptionStatusResponse.getEmailSubscription());
            }
        }

        @Override
        public final void onFailure(Throwable th) {
            if (th instanceof ServerException || th instanceof NetworkException) {
                serverErrorEvent.i(true);
            }
            emailSubscriptionStatus.i(true);
        }
    }

    public final class RefreshCallback implements RequestCallback {
        @Override
        public final void onSuccess(Object obj) {
            ProfileResponse response = (ProfileResponse) obj;
            // Uses the flags cached by the last buildMenuItems call together with the account type
            // from the current bank profile.
            List<MenuItem> currentList = buildMenuItems(emailNotificationEnabled, BankProfileRepository.getAccountType(bankRepository.getProfile()), pushNotificationsEnabled, fingerprintAvailable);
            menuItems.i(currentList);

            // Starts empty so a missing membership or status falls to the _empty events; for
            // example status "a" matches "A" case-insensitively and tracks the _active event, "E"
            // the _expired one, and "X" the _empty one.
            String eventAction = "";
            if (requestManager.getProfile().selectMembership != null && requestManager.getProfile().selectMembership.status != null) {
                eventAction = requestManager.getProfile().selectMembership.status;
            }
            if(loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name())) {
                if(eventAction.equalsIgnoreCase("A")){
                    analyticsTracker.track( new LoyaltyRefreshEvent( "loyalty_refresh_user : TS_active",  "loyalty_refresh_TS_active"));
                }else if(eventAction.equalsIgnoreCase("E")){
                    analyticsTracker.track( new LoyaltyRefreshEvent("loyalty_refresh_user : TS_expired", "loyalty_refresh_TS_expired"));
                }else{
                    analyticsTracker.track( new LoyaltyRefreshEvent("loyalty_refresh_user : TS_empty", "loyalty_refresh_TS_empty"));
                }
            }else{
                // Login types other than TRIANGLE_LOGIN and BANK_LOGIN track no refresh event.
                if(loginManager.getLoginType().equals(LoginType.BANK_LOGIN.name())) {
                    if(eventAction.equalsIgnoreCase("A")){
                        analyticsTracker.track( new BankRefreshEvent( "bank_refresh_user : TS_active" , "bank_refresh_TS_active"));
                    }else if(eventAction.equalsIgnoreCase("E")){
                        analyticsTracker.track( new BankRefreshEvent( "bank_refresh_user : TS_expired", "bank_refresh_TS_expired"));
                    }else{
                        analyticsTracker.track( new BankRefreshEvent( "bank_refresh_user : TS_empty", "bank_refresh_TS_empty"));
                    }
                }
            }
        }

        @Override
        public final void onFailure(Throwable t) {
        }
    }

    /**
     * Sends the requested subscription state for the login email; on success the new state and a
     * success event are published, and on failure the opposite state is published and the error is
     * routed by type.
     */
    public final void updateEmailSubscription(final boolean newSubscriptionStatus) {

        final EmailSubscriptionRequest request = new EmailSubscriptionRequest(loginManager.getEmail(), newSubscriptionStatus);
        final Callbacks.CombinedCallback callback = Callbacks.combine(Callbacks.fromState(requestState), new RequestCallback() {
            @Override
            public final void onSuccess(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                emailSubscriptionStatus.i(newSubscriptionStatus);
                settingsEvent.i(AccountSettingsEvent.SET_EMAIL_NOTIFICATION_SUBSCRIPTION_SUCCESS);
            }

            @Override
            public final void onFailure(Throwable error) {
                emailSubscriptionStatus.i(!newSubscriptionStatus);
                // NetworkException and ServerException get their own error flags; every other
                // failure becomes the generic subscription failure event.
                if (error instanceof NetworkException) {
                    networkErrorEvent.i(true);
                } else if (error instanceof ServerException) {
                    serverErrorEvent.i(true);
                } else {
                    settingsEvent.i(AccountSettingsEvent.SET_EMAIL_NOTIFICATION_SUBSCRIPTION_FAILURE);
                }
            }
        });

        requestExecutor.updateSubscription(request, callback);
    }

    public final void trackPushEvent(PushNotificationAction action) {
        // The event carries only the action's analytics name.
        final PushNotificationEvent event = new PushNotificationEvent(action.getAnalyticsName());
        analyticsTracker.track(event);

    }

    public final void updateFingerprintSetting(boolean enabled) {

        if(!enabled){
            if(loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name())){
                credentialsManager.clearCredentials(CredentialsType.TRIANGLE_CREDENTIALS);
            }else{
                credentialsManager.clearCredentials(CredentialsType.BANK_CREDENTIALS);
            }
        }
        if(loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name())){
            // For TRIANGLE_LOGIN the flag is saved under the prefs key and
            // fingerprintSettings.fingerprintEnabled is updated, and that field feeds menuItems;
            // other login types store it through loginManager.
            androidx.appcompat.widget.j_2.h(fingerprintSettings.preferences, "ca.renlerix.retail.prefs_use_fingerprint", enabled);
            fingerprintSettings.fingerprintEnabled.l(enabled);
        }else{
            loginManager.setFingerprintEnabled(enabled);
        }
    }

    /**
     * Adds items in a fixed sequence, skips the loyalty entries (rewards, scan card, FAQ, select,
     * merge card, push) for OMP and OMR accounts, and then filters the whole list by account type.
     * Calling it also overwrites the three cached flags.
     */
    public final List<MenuItem> buildMenuItems(Boolean emailNotificationsEnabled, AccountType accountType, boolean pushNotificationsEnabled, boolean fingerprintAvailable){

        this.emailNotificationEnabled = emailNotificationsEnabled;
        this.pushNotificationsEnabled = pushNotificationsEnabled;
        this.fingerprintAvailable = fingerprintAvailable;

        List<MenuItem> menuItems = new ArrayList<>();

        if (!(accountType.equals(AccountType.OMP)) && !(accountType.equals(AccountType.OMR))) {
            menuItems.add(MenuItemType.TRIANGLE_REWARDS);
            menuItems.add(MenuItemType.SCAN_CARD);
            menuItems.add(MenuItemType.FAQ);
            // Select entries need membership status "A"; benefits are added only when benefitsFlag
            // is "1", so status "A" with benefitsFlag "0" gives TRIANGLE_SELECT and
            // TRIANGLE_SELECT_FAQ only.
            if ((requestManager.getProfile().selectMembership != null && requestManager.getProfile().selectMembership.status != null) &&
                    (requestManager.getProfile().selectMembership.status.equalsIgnoreCase("A"))) {
                menuItems.add(MenuItemType.TRIANGLE_SELECT);
                if (requestManager.getProfile().selectMembership.status.equalsIgnoreCase("A") &&
                        ("1".equalsIgnoreCase(requestManager.getProfile().selectMembership.benefitsFlag))) {
                    menuItems.add(MenuItemType.TRIANGLE_SELECT_BENEFITS);
                }
                menuItems.add(MenuItemType.TRIANGLE_SELECT_FAQ);
            }
        }

        menuItems.add(MenuItemType.ACCOUNT_SETTINGS);
        menuItems.add(MenuItemType.CHANGE_PASSWORD);

        if(!(accountType.equals(AccountType.OMP)) && !(accountType.equals(AccountType.OMR))) {
            menuItems.add(MenuItemType.TRIANGLE_MERGE_CARD);
        }

        boolean shouldShowEmailNotifications;

        // Bank users with an active supplemental card get no email notification item
        if((accountType.equals(AccountType.OMP)) || (accountType.equals(AccountType.OMR))){
            shouldShowEmailNotifications = false;
        }else if(loginManager.getLoginType().equals(LoginType.BANK_LOGIN.name())) {
            // A missing bank profile or card list shows the item. With one card whose active is
            // "true" and cardType is "SUPPLEMENTAL" it is hidden, but the same card with active
            // "false" keeps it visible; every card needs non-null active and cardType.
            List<BankCardInfo> cards = bankRepository.getProfile() != null ? bankRepository.getProfile().cards : null;
            if (cards != null && loginManager.getLoginType().equals(LoginType.BANK_LOGIN.name())) {
                shouldShowEmailNotifications = cards.stream().noneMatch(it -> it.active.equalsIgnoreCase("true") && it.cardType.equalsIgnoreCase("SUPPLEMENTAL"));
            } else {
                shouldShowEmailNotifications = true;
            }
        }else{
            shouldShowEmailNotifications = true;
        }

        if(shouldShowEmailNotifications){
            menuItems.add(new EmailNotificationItem(emailNotificationsEnabled));
        }

        // && binds tighter than ||, so app settings appear for any non-OMP/OMR account, and for
        // OMP or OMR only when fingerprintAvailable is true.
        if(!(accountType.equals(AccountType.OMP)) && !(accountType.equals(AccountType.OMR)) || fingerprintAvailable){
            menuItems.add(MenuItemType.APP_SETTINGS);
        }

        if(!(accountType.equals(AccountType.OMP)) && !(accountType.equals(AccountType.OMR))) {
            // Reads the push state recorded by IsPushObserver on resume; it must already hold a
            // value because it is unboxed into a boolean.
            final boolean enabled = pushEnabledStatus.d();
            menuItems.add(new PushNotificationItem(enabled));
        }

        if(fingerprintAvailable) {
            menuItems.add(new FingerprintItem(pushNotificationsEnabled));
        }

        menuItems.add(MenuItemType.HELP);
        menuItems.add(MenuItemType.FIND_US);
        menuItems.add(MenuItemType.CONTACT_US);

        // The feedback entry is gated by a stored feature flag that counts as false when absent.
        if(featureFlagStore.preferences.getBoolean("ca.renlerix.retail.prefs.feature_flag_triangle_medallia", false)) {
            menuItems.add(MenuItemType.FEEDBACK);
        }

        menuItems.add(MenuItemType.APPLY_MASTERCARD);
        menuItems.add(MenuItemType.PRIVACY_POLICY);
        menuItems.add(MenuItemType.TERMS_CONDITIONS);
        menuItems.add(MenuItemType.SPACE_SECTION);

        if(loginManager.getLoginType().equals(LoginType.TRIANGLE_LOGIN.name())) {
            // Account deletion is offered only for TRIANGLE_LOGIN.
            menuItems.add(MenuItemType.DELETE_ACCOUNT);
        }

        menuItems.add(MenuItemType.SIGN_OUT);
        menuItems.add(MenuItemType.SPACE_SECTION);

        // Shows the user label, the account number as text and the Android release string from
        // Build.VERSION.RELEASE.
        menuItems.add(new AppVersionItem(userLabel, accountNumber.toString(), Build.VERSION.RELEASE));

        menuItems.add(MenuItemType.SPACE_SECTION);
        // Keep only the items that apply to the account type
        menuItems = menuItems.stream().filter(new MenuItemFilter(accountType, 0)).collect(Collectors.toList());

        return menuItems;
    }
}
