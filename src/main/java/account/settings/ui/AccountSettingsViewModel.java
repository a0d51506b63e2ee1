/*
 * Backs the account-settings screen by building its row list and handling the email, push and
 * remember-me switches. The constructor combines three LiveData sources into menuItems, which
 * rebuilds the rows whenever biometric availability, the email-subscription value or the current
 * login type's fingerprint flag changes. It also starts a background read of stored credentials
 * that sets emailOptIn. attachTo must be called with the screen's lifecycle owner to register four
 * observers. On start they post biometric availability and may refetch the loyalty account to
 * rebuild rows; on resume they read push permission, report it and post it to pushOptInLive.
 */
package account.settings.ui;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.biometric.BiometricSupport;
import app.biometric.CallbackAdapter;
import app.biometric.EncryptedFileStore;
import app.biometric.ReadTask;
import app.biometric.UserIdType;

import app.bank.repository.BankAccountRepository;

import app.callbacks.CallbackFactory;
import app.callbacks.ResultCallback;

import app.connectivity.BaseViewModel;

import account.api.AccountApiClient;
import account.dto.PreferencesDto;
import account.dto.ProfileDto;

import analytics2.AnalyticsEventBus;

import app.analytics.events2.BrazeAttributeTracker;

import notifications.NotificationManager;

import app.estatement.view.StatementView;

import offers.OffersEmailEvent;
import offers.OffersPushEvent;

import app.push.PushNotificationPermissionEvent;

import app.prefs.AppPreferences;
import app.prefs.LoginType;

import app.settings.items.DisplayVersionItem;
import app.settings.items.EmailCommunicationSwitcherItem;
import app.settings.items.PushNotificationSwitcherItem;
import app.settings.items.SettingsItem;
import app.settings.items.SettingsRow;
import app.settings.items.UseFingerprintSwitcherItem;

import app.storage.ApplicationSettings;

import app.util2.DateFormatter;

import app.util.date.DateFormatUtils;

import app.gigya.PartialAuthException;
import app.gigya.UnauthorizedError;

import analytics.benefits.AccountAnalyticsEvent;
import analytics.benefits.TalraTroUserPropertyEvent;
import analytics.benefits.UserStatusEvent;

import analytics.events2.UserEmailOptInStatusEvent;

import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent;
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberBankRefreshFirebaseEvent;
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberLoyaltyFirebaseEvent;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException;
import ca.renlerix.retail.common.domain.model.LoyaltyCard;

import com.newrelic.agent.android.instrumentation.Instrumented;

import livedata.ext.LiveDataCombiner;

import responses.EmptyResponse;

import product.ProductCode;

import net.dralafen.NetworkLiveData;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public final class AccountSettingsViewModel extends BaseViewModel {
    /**
     * Together with the next field, holds the fingerprintEnabled and biometricsAvailable values
     * last passed to buildMenuItems; LoyaltyRefreshCallback reads both back to rebuild the rows
     * with the same inputs.
     */
    public boolean showAccountSettings;
    public boolean showAppSettings;
    /**
     * RefreshObserver fetches the loyalty account on start only while this is true.
     */
    public boolean canRefreshLoyalty;
    /**
     * Set off the calling thread by BankOptInCallback or CredentialsOptInCallback once the
     * credentials read started in the constructor finishes; until then it stays false.
     */
    public boolean emailOptIn;
    public boolean pushOptIn;
    /**
     * Second menuItems source, read as the email switch state. setEmailNotificationSubscription
     * posts the requested value on success and its opposite on failure, so the switch snaps back
     * when the update fails.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> emailNotificationsEnabled = new androidx.lifecycle.MutableLiveData<>();
    /**
     * First menuItems source, posted by ScreenStartObserver on every start. It holds whether
     * biometric hardware is detected and enrolled, and MenuItemsCombiner passes it as
     * biometricsAvailable.
     */
    public final LiveDataCombiner.ChangeOnlyLiveData notificationsEnabled = new LiveDataCombiner.ChangeOnlyLiveData<>();
    public final LiveDataCombiner.ChangeOnlyLiveData refreshSuccess = new LiveDataCombiner.ChangeOnlyLiveData<>();
    /**
     * Carries both the success and the failure result of the email-subscription update, not only
     * errors.
     */
    public final androidx.lifecycle.MutableLiveData<AccountEmailSubscriptionEnum> errorEvent = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Posted on each resume by PushPermissionObserver. buildMenuItems reads its current value and
     * treats a missing value as off. It is not a menuItems source, so a change only shows on the
     * next rebuild.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> pushOptInLive = new androidx.lifecycle.MutableLiveData<>();
    @NonNull
    public final androidx.lifecycle.MutableLiveData<List<SettingsRow>> menuItems;
    /**
     * Posted TRUE by LogoutCallback when the sign-out request fails.
     */
    public final LiveDataCombiner.ChangeOnlyLiveData loginErrorEvent = new LiveDataCombiner.ChangeOnlyLiveData<>();
    /**
     * Posted by LogoutCallback on successful sign-out, always with BANK_LOGIN's name as the value.
     */
    public final LiveDataCombiner.ChangeOnlyLiveData signOutEvent = new LiveDataCombiner.ChangeOnlyLiveData<>();
    @NonNull
    public final androidx.lifecycle.MutableLiveData<Boolean> networkErrorEvent = new androidx.lifecycle.MutableLiveData<>();
    @NonNull
    public final androidx.lifecycle.MutableLiveData<Boolean> serverErrorEvent = new androidx.lifecycle.MutableLiveData<>();
    @NonNull
    public final BankAccountRepository accountManager;
    @NonNull
    public final AnalyticsEventBus analyticsTracker;
    public final Integer buildNumber;
    @NonNull
    public final EncryptedFileStore credentialsManager;
    @NonNull
    public final ApplicationSettings featureFlags;
    /**
     * Queried for hardware detection and enrollment on each start by ScreenStartObserver.
     */
    public final BiometricSupport notificationSettings;
    @NonNull
    public final AppPreferences loginSession;
    @NonNull
    public final AccountRepositoryImpl loyaltyRepository;
    public final BrazeAttributeTracker preferencesTracker;
    /**
     * Asked on each resume whether push notifications are enabled.
     */
    public final NotificationManager pushPermissionChecker;
    @NonNull
    public final StatementView sessionRepository;
    @NonNull
    public final AccountApiClient subscriptionApi;
    /**
     * This flag and the next two are recomputed on every buildMenuItems call and keep their last
     * value between calls.
     */
    public Boolean showBankSection = Boolean.FALSE;
    public Boolean showTriangleSection = Boolean.FALSE;
    public Boolean showHelpSection = Boolean.FALSE;
    /**
     * Shown together with buildNumber in the version row near the end of the menu.
     */
    public final String userId;

    /**
     * Both the fingerprint source and the credentials key follow the landing login method. Only
     * the exact TRIANGLE_LOGIN name picks the triangle variants; any other value, BANK_LOGIN
     * included, picks the bank ones.
     */
    public AccountSettingsViewModel(@NonNull NetworkLiveData networkLiveData, @NonNull BiometricSupport biometricSupport, @NonNull AccountRepositoryImpl profileRepository, @NonNull BankAccountRepository bankAccountRepository, @NonNull AnalyticsEventBus analyticsEventBus, @NonNull AccountApiClient accountApiClient, @NonNull AppPreferences appPreferences, @NonNull StatementView sessionRepository, @NonNull EncryptedFileStore encryptedFileStore, @NonNull String str, @NonNull Integer num, @NonNull BrazeAttributeTracker brazeAttributeTracker, @NonNull ApplicationSettings applicationSettings, @NonNull NotificationManager notificationManager) {
        super(networkLiveData);
        this.notificationSettings = biometricSupport;
        this.loyaltyRepository = profileRepository;
        this.accountManager = bankAccountRepository;
        this.analyticsTracker = analyticsEventBus;
        this.subscriptionApi = accountApiClient;
        this.loginSession = appPreferences;
        this.credentialsManager = encryptedFileStore;
        this.sessionRepository = sessionRepository;
        this.userId = str;
        this.buildNumber = num;
        this.preferencesTracker = brazeAttributeTracker;
        this.featureFlags = applicationSettings;
        this.pushPermissionChecker = notificationManager;
        // The array order fixes the indexes MenuItemsCombiner reads, so reordering these sources
        // changes which value feeds which buildMenuItems parameter.
        this.menuItems = LiveDataCombiner.combineAll(new androidx.lifecycle.LiveData[]{this.notificationsEnabled, this.emailNotificationsEnabled, appPreferences.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name()) ? appPreferences.triangleFingerprintEnabled : appPreferences.bankFingerprintEnabled}, new MenuItemsCombiner(this, bankAccountRepository));
        if (appPreferences.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name())) {
            // The read runs on the store's executor, so the constructor returns before
            // CredentialsOptInCallback receives the stored value.
            encryptedFileStore.executor.execute(new ReadTask(encryptedFileStore, UserIdType.TRIANGLE_CREDENTIALS, new CallbackAdapter(new CredentialsOptInCallback(this))));
        } else {
            encryptedFileStore.executor.execute(new ReadTask(encryptedFileStore, UserIdType.BANK_CREDENTIALS, new CallbackAdapter(new BankOptInCallback(this))));
        }
    }

    @Override
    public final void attachTo(@NonNull LifecycleOwner lifecycleOwner) {
        super.attachTo(lifecycleOwner);
        lifecycleOwner.getLifecycle().addObserver(new ScreenStartObserver());
        lifecycleOwner.getLifecycle().addObserver(new RefreshObserver());
        lifecycleOwner.getLifecycle().addObserver(new MergeStatusObserver());
        lifecycleOwner.getLifecycle().addObserver(new PushPermissionObserver());
    }

    /**
     * Called by LogoutCallback after a successful sign-out. It resets user properties to
     * logged-out values: the "F" property, both offer opt-ins false and an unknown user status.
     */
    public final void logScreenAnalytics() {
        this.analyticsTracker.dispatchToOthers(new TalraTroUserPropertyEvent("F"));
        this.analyticsTracker.dispatchToOthers(new OffersPushEvent(false));
        this.analyticsTracker.dispatchToOthers(new OffersEmailEvent(false));
        this.analyticsTracker.dispatch(new UserStatusEvent("unknown", null, false));
    }

    /**
     * emailNotifications is the email-notification value, fingerprintEnabled the fingerprint flag
     * and biometricsAvailable whether biometrics are available. All three are stored,
     * emailNotifications as pushOptIn, so LoyaltyRefreshCallback can rebuild
     * with the same inputs.
     */
    public final List<SettingsRow> buildMenuItems(Boolean emailNotifications, @NonNull ProductCode productCode, boolean fingerprintEnabled, boolean biometricsAvailable) {
        // emailNotifications is unboxed at once, so it must not be null when this is called.
        Boolean emailSwitchOn = emailNotifications;
        this.pushOptIn = emailSwitchOn.booleanValue();
        this.showAccountSettings = fingerprintEnabled;
        this.showAppSettings = biometricsAvailable;
        ArrayList arrayList = new ArrayList();
        // Product codes OMP and OMR hide the loyalty rows, the push switch and the triangle
        // section. Any other code, for example one from a bank login with loyalty, shows them.
        boolean showsLoyaltyRows = (productCode.equals(ProductCode.OMP) || productCode.equals(ProductCode.OMR)) ? false : true;
        if (showsLoyaltyRows) {
            arrayList.add(SettingsItem.TRIANGLE_REWARDS);
            arrayList.add(SettingsItem.SCAN_CARD);
            arrayList.add(SettingsItem.FAQ);
            arrayList.add(SettingsItem.TRIANGLE_MERGE_CARD);
        }
        arrayList.add(SettingsItem.MASTER_CARD_SETTINGS);
        arrayList.add(SettingsItem.APPLY_MASTERCARD);
        arrayList.add(SettingsItem.MASTERCARD_FAQ);
        // The select rows need a loyalty card on the loyalty account. The card is read again below
        // and each field is null-checked before comparing.
        if (showsLoyaltyRows && this.loyaltyRepository.getAccount().getLoyaltyCard() != null) {
            arrayList.add(SettingsItem.TRIANGLE_SELECT);
            arrayList.add(SettingsItem.JOIN_TRIANGLE_SELECT);
            LoyaltyCard loyaltyCard = this.loyaltyRepository.getAccount().getLoyaltyCard();
            String subscriptionVersion = null;
            String subscriptionStatus = loyaltyCard != null ? loyaltyCard.getTsSubscriptionStatus() : null;
            if (loyaltyCard != null) {
                subscriptionVersion = loyaltyCard.getTsSubscriptionVersion();
            }
            // Both fields are compared ignoring case: status "a" with version "1" adds the
            // benefits row, while status "A" with version "2" does not.
            if (subscriptionStatus != null && subscriptionVersion != null && subscriptionStatus.equalsIgnoreCase("A") && subscriptionVersion.equalsIgnoreCase("1")) {
                arrayList.add(SettingsItem.TRIANGLE_SELECT_BENEFITS);
            }
            arrayList.add(SettingsItem.TRIANGLE_SELECT_FAQ);
        }
        arrayList.add(SettingsItem.ACCOUNT_SETTINGS);
        arrayList.add(SettingsItem.CHANGE_PASSWORD);
        if (productCode.equals(ProductCode.OMP) || productCode.equals(ProductCode.OMR)) {
            this.showBankSection = Boolean.FALSE;
        } else {
            // Cards are only looked up for a bank login with a loaded bank account. Otherwise
            // loadedCards is null, the loop is skipped and the email switch is added.
            List<BankCardInfo> loadedCards = this.loginSession.getLandingLoginMethod().equals(LoginType.BANK_LOGIN.name()) ? this.accountManager.getAccount() == null ? null : this.accountManager.getAccount().bankCardInfo : null;
            // a default supplemental card hides the email subscription switch
            boolean supplementalCard = false;
            if (loadedCards != null && this.loginSession.getLandingLoginMethod().equals(LoginType.BANK_LOGIN.name())) {
                Iterator it = loadedCards.iterator();
                while (true) {
                    if (it.hasNext()) {
                        BankCardInfo bankCardInfo = (BankCardInfo) it.next();
                        // isDefault is a string flag matched against "true". The loop stops at the
                        // first card that is both default and SUPPLEMENTAL.
                        if (bankCardInfo.isDefault.equalsIgnoreCase("true") && bankCardInfo.accountRelationship.equalsIgnoreCase("SUPPLEMENTAL")) {
                            supplementalCard = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (supplementalCard) {
                this.showBankSection = Boolean.FALSE;
            } else {
                arrayList.add(new EmailCommunicationSwitcherItem(emailSwitchOn.booleanValue()));
                this.showBankSection = Boolean.TRUE;
            }
        }
        // The app-settings header is added when at least one of the switches below it, push or
        // fingerprint, will follow.
        if (showsLoyaltyRows || biometricsAvailable) {
            arrayList.add(SettingsItem.APP_SETTINGS);
        }
        boolean pushSwitchOn = false;
        if (showsLoyaltyRows) {
            androidx.lifecycle.LiveData pushOptInData = this.pushOptInLive;
            // No push permission value has been posted before the first resume, so the switch
            // starts off until PushPermissionObserver reports one.
            if (pushOptInData != null && pushOptInData.getValue() != null) {
                pushSwitchOn = ((Boolean) pushOptInData.getValue()).booleanValue();
            }
            arrayList.add(new PushNotificationSwitcherItem(pushSwitchOn));
            this.showTriangleSection = Boolean.TRUE;
        } else {
            this.showTriangleSection = Boolean.FALSE;
        }
        // The fingerprint switch appears only when biometrics are available, and then shows the
        // stored fingerprint flag.
        if (biometricsAvailable) {
            arrayList.add(new UseFingerprintSwitcherItem(fingerprintEnabled));
            this.showHelpSection = Boolean.TRUE;
        } else {
            this.showHelpSection = Boolean.FALSE;
        }
        arrayList.add(SettingsItem.HELP);
        arrayList.add(SettingsItem.FIND_US);
        arrayList.add(SettingsItem.CONTACT_US);
        // The feedback row depends on a remote feature flag looked up by this key.
        if (this.featureFlags.featureFlags.isEnabled("featureFlagTriangleMedallia_Android")) {
            arrayList.add(SettingsItem.FEEDBACK);
        }
        arrayList.add(SettingsItem.PRIVACY_POLICY);
        arrayList.add(SettingsItem.TERMS_CONDITIONS);
        arrayList.add(SettingsItem.SPACE_SECTION);
        // The delete-account row is offered only when the landing login method is the triangle
        // login.
        if (this.loginSession.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name())) {
            arrayList.add(SettingsItem.DELETE_ACCOUNT);
        }
        arrayList.add(SettingsItem.SIGN_OUT);
        arrayList.add(SettingsItem.SPACE_SECTION);
        // buildNumber is unboxed by toString, so it must be non-null, as the constructor
        // annotation requires.
        arrayList.add(new DisplayVersionItem(this.userId, this.buildNumber.toString()));
        arrayList.add(SettingsItem.SPACE_SECTION);
        // StatusFilter removes rows whose status the product code does not reach. The stream keeps
        // encounter order, so the rows stay in the order added above.
        return (List) arrayList.stream().filter(new StatusFilter(productCode)).collect(Collectors.toList());
    }

    public final void trackAnalyticsEvent(AccountAnalyticsEvent accountAnalyticsEvent) {
        this.analyticsTracker.dispatch(new AccountSettingEvent(accountAnalyticsEvent.getAnalyticsName()));
    }

    public final void setEmailNotificationSubscription(boolean subscribe) {
        // Sends the device language with the requested flag. The loading callback is combined in
        // so the screen's loading state covers the request.
        this.subscriptionApi.updatePreferences(new PreferencesDto(AppPreferences.getDeviceLanguage(), subscribe), CallbackFactory.combine(CallbackFactory.loadingCallback(getLoading()), new ResultCallback() {

            @Override
            public final void onSuccess(Object obj) {
                EmptyResponse response = (EmptyResponse) obj;
                AccountSettingsViewModel.this.emailNotificationsEnabled.postValue(Boolean.valueOf(subscribe));
                // The analytics status mirrors the requested value, e.g. subscribe false sends
                // "denied".
                String optInStatus = subscribe ? "granted" : "denied";
                AccountSettingsViewModel.this.analyticsTracker.dispatchToOthers(new UserEmailOptInStatusEvent("emailoptin_triangle", optInStatus));
                AccountSettingsViewModel.this.errorEvent.postValue(AccountEmailSubscriptionEnum.SET_EMAIL_NOTIFICATION_SUBSCRIPTION_SUCCESS);
            }

            @Override
            public final void onFailure(@NonNull Throwable th) {
                // The switch is reverted before the cause is checked, so it snaps back for every
                // failure, a cancelled verification included.
                AccountSettingsViewModel.this.emailNotificationsEnabled.postValue(Boolean.valueOf(!subscribe));
                // Auth failures get their own events; anything else that is not a cancellation is
                // reported through errorEvent.
                if (th instanceof PartialAuthException) {
                    AccountSettingsViewModel.this.networkErrorEvent.postValue(Boolean.TRUE);
                } else if (th instanceof UnauthorizedError) {
                    AccountSettingsViewModel.this.serverErrorEvent.postValue(Boolean.TRUE);
                } else if (th instanceof OtpVerificationCancelledException) {
                    // a cancelled verification is not reported as an error
                    return;
                } else {
                    AccountSettingsViewModel.this.errorEvent.postValue(AccountEmailSubscriptionEnum.SET_EMAIL_NOTIFICATION_SUBSCRIPTION_FAILURE);
                }
            }
        }));
    }

    public final void setRememberMe(boolean rememberMe) {
        // Turning the option off first deletes the stored credentials for the current login type;
        // turning it on only sets the flag and leaves storage as it is.
        if (!rememberMe) {
            if (this.loginSession.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name())) {
                this.credentialsManager.deleteKey(UserIdType.TRIANGLE_CREDENTIALS);
            } else {
                this.credentialsManager.deleteKey(UserIdType.BANK_CREDENTIALS);
            }
        }
        // Triangle logins keep the flag in sessionRepository and bank logins in the bank
        // fingerprint preference, matching the source the constructor chose for menuItems.
        if (this.loginSession.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name())) {
            this.sessionRepository.setEnabled(rememberMe);
        } else {
            this.loginSession.setBankFingerprintEnabled(rememberMe);
        }
    }

    @SuppressLint({"RestrictedApi"})
    @Instrumented
    public final class ScreenStartObserver implements androidx.lifecycle.LifecycleEventObserver {
        @Override
        public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            BiometricSupport biometricSupport = AccountSettingsViewModel.this.notificationSettings;
            if (event == Lifecycle.Event.ON_START) {
                // Posted on every start, so an enrollment change made outside the app shows up
                // when the screen returns. Both checks must pass for the value to be true.
                AccountSettingsViewModel.this.notificationsEnabled.postValue(Boolean.valueOf(biometricSupport.isHardwareDetected() && biometricSupport.isEnrolled()));
            }
        }
    }

    @Instrumented
    public final class LoyaltyLoadCallback implements ResultCallback {
        @Override
        public final void onFailure(@NonNull Throwable th) {
            // Auth failures also raise serverErrorEvent, but every failure posts TRUE to
            // emailNotificationsEnabled, so the email switch defaults to on.
            if ((th instanceof UnauthorizedError) || (th instanceof PartialAuthException)) {
                AccountSettingsViewModel.this.serverErrorEvent.postValue(Boolean.TRUE);
            }
            AccountSettingsViewModel.this.emailNotificationsEnabled.postValue(Boolean.TRUE);
        }

        @Override
        public final void onSuccess(Object obj) {
            ProfileDto profileDto = (ProfileDto) obj;
            if (profileDto != null) {
                AppLogger.INSTANCE.i(profileDto.getEmail(), new Object[0]);
                // This uses setValue rather than postValue, so the callback must run on the main
                // thread, as LiveData requires for setValue.
                AccountSettingsViewModel.this.emailNotificationsEnabled.setValue(profileDto.getEnableSubscription());
            }
        }
    }

    @SuppressLint({"RestrictedApi"})
    @Instrumented
    public final class MergeStatusObserver implements androidx.lifecycle.LifecycleEventObserver {
        @Override
        public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            // The fetch is skipped once LogoutCallback has set the static status to NOT_LOGGED.
            // OMP and OMR products are skipped too, since they show no loyalty rows.
            if (event == Lifecycle.Event.ON_START && DateFormatUtils.loginStatus != ProductCode.NOT_LOGGED) {
                ProductCode loginType = BankAccountRepository.getLoginType(AccountSettingsViewModel.this.accountManager.getAccount());
                if (!loginType.equals(ProductCode.OMP) && !loginType.equals(ProductCode.OMR)) {
                    // On success LoyaltyRefreshCallback rebuilds the menu from the refreshed
                    // loyalty card.
                    AccountSettingsViewModel.this.loyaltyRepository.fetchAccount(CallbackFactory.combine(new LoyaltyRefreshCallback(), CallbackFactory.loadingCallback(AccountSettingsViewModel.this.getLoading())));
                }
            }
        }
    }

    @SuppressLint({"RestrictedApi"})
    @Instrumented
    public final class PushPermissionObserver implements androidx.lifecycle.LifecycleEventObserver {
        @Override
        public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // Permission is read fresh on every resume, so a change made in system settings
                // while away is picked up.
                boolean isEnabled = AccountSettingsViewModel.this.pushPermissionChecker.isPushEnabled();
                if (isEnabled) {
                    AccountSettingsViewModel.this.trackAnalyticsEvent(AccountAnalyticsEvent.TURN_ON_PUSH_NOTIFICATION);
                } else {
                    AccountSettingsViewModel.this.trackAnalyticsEvent(AccountAnalyticsEvent.TURN_OFF_PUSH_NOTIFICATION);
                }
                // The same value goes to the user attribute, the permission event and
                // pushOptInLive, keeping all three in step.
                AccountSettingsViewModel.this.preferencesTracker.setCustomUserAttributes(java.util.Collections.singletonMap("push_notification_opt_in", (Object) Boolean.valueOf(isEnabled)));
                AccountSettingsViewModel.this.analyticsTracker.dispatch(new PushNotificationPermissionEvent(isEnabled ? "granted" : "denied", DateFormatter.INSTANCE.currentIsoTimestamp()));
                AccountSettingsViewModel.this.pushOptInLive.postValue(Boolean.valueOf(isEnabled));
            }
        }
    }

    @SuppressLint({"RestrictedApi"})
    @Instrumented
    public final class RefreshObserver implements androidx.lifecycle.LifecycleEventObserver {
        // A successful fetch sets refreshSuccess TRUE on the calling thread through setValue.
        public final ResultCallback callback = new ResultCallback() {
            @Override
            public final void onSuccess(Object obj) {
                ProfileDto profileDto = (ProfileDto) obj;
                AccountSettingsViewModel.this.refreshSuccess.setValue(Boolean.TRUE);
            }

            @Override
            public final void onFailure(@NonNull Throwable th) {
                AccountSettingsViewModel.this.refreshSuccess.setValue(Boolean.FALSE);
                AccountSettingsViewModel.this.refreshSuccess.setValue(Boolean.TRUE);
            }
        };

        @Override
        public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
            // The fetch runs on start only when canRefreshLoyalty is set.
            if (event == Lifecycle.Event.ON_START && AccountSettingsViewModel.this.canRefreshLoyalty) {
                AccountSettingsViewModel.this.loyaltyRepository.fetchAccount(CallbackFactory.combine(this.callback, CallbackFactory.loadingCallback(AccountSettingsViewModel.this.getLoading())));
            }
        }
    }

    @Instrumented
    public final class LoyaltyRefreshCallback implements ResultCallback {
        /**
         * Failures are ignored, so the previously built rows stay on screen.
         */
        @Override
        public final void onFailure(@NonNull Throwable th) {
        }

        @Override
        public final void onSuccess(Object obj) {
            ProfileDto profileDto = (ProfileDto) obj;
            // Rebuilds with the inputs stored by the last buildMenuItems call, because the
            // refreshed loyalty card can change the select rows. The product code is recomputed
            // from the bank account.
            List<SettingsRow> rows = AccountSettingsViewModel.this.buildMenuItems(AccountSettingsViewModel.this.pushOptIn, BankAccountRepository.getLoginType(AccountSettingsViewModel.this.accountManager.getAccount()), AccountSettingsViewModel.this.showAccountSettings, AccountSettingsViewModel.this.showAppSettings);
            AccountSettingsViewModel.this.menuItems.postValue(rows);
            String str = "";
            // A missing card or status becomes the empty string, which matches neither "A" nor "E"
            // and goes to the empty branch.
            String tsSubscriptionStatus = (AccountSettingsViewModel.this.loyaltyRepository.getAccount().getLoyaltyCard() == null || AccountSettingsViewModel.this.loyaltyRepository.getAccount().getLoyaltyCard().getTsSubscriptionStatus() == null) ? str : AccountSettingsViewModel.this.loyaltyRepository.getAccount().getLoyaltyCard().getTsSubscriptionStatus();
            // The landing login method picks the event family; a method that is neither triangle
            // nor bank sends no event.
            if (AccountSettingsViewModel.this.loginSession.getLandingLoginMethod().equals(LoginType.TRIANGLE_LOGIN.name())) {
                if (tsSubscriptionStatus.equalsIgnoreCase("A")) {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_refresh_user : TS_active", "loyalty_refresh_TS_active"));
                } else if (tsSubscriptionStatus.equalsIgnoreCase("E")) {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_refresh_user : TS_expired", "loyalty_refresh_TS_expired"));
                } else {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberLoyaltyFirebaseEvent("loyalty_refresh_user : TS_empty", "loyalty_refresh_TS_empty"));
                }
            } else if (AccountSettingsViewModel.this.loginSession.getLandingLoginMethod().equals(LoginType.BANK_LOGIN.name())) {
                if (tsSubscriptionStatus.equalsIgnoreCase("A")) {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberBankRefreshFirebaseEvent("bank_refresh_user : TS_active", "bank_refresh_TS_active"));
                } else if (tsSubscriptionStatus.equalsIgnoreCase("E")) {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberBankRefreshFirebaseEvent("bank_refresh_user : TS_expired", "bank_refresh_TS_expired"));
                } else {
                    AccountSettingsViewModel.this.analyticsTracker.dispatch(new TalraTroMemberBankRefreshFirebaseEvent("bank_refresh_user : TS_empty", "bank_refresh_TS_empty"));
                }
            }
        }
    }
}
