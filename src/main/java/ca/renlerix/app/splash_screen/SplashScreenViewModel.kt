/*
 * Gates the splash screen on two signals and reports permission and user-status analytics.
 * Construction starts a Remote Config fetchAndActivate whose FetchCompleteListener sets
 * mutableUpdateRequired and calls fetchStore, which sets storeLiveData and dispatches the
 * permission events. loadUserProfile sets mutableProfileLiveData directly or through
 * UserProfileCallback, and combinedLiveData merges the update and profile values with
 * BooleanAndCombiner. Profile fetches that fail on the network are queued on the inherited offline
 * queue to run loadUserProfile again.
 */
package ca.renlerix.app.splash_screen

import app.analytics.events.EdgeEventForwarder
import analytics2.AnalyticsEventBus
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.account.repository.core.networking.models.RewardCardTypeDto
import ca.renlerix.retail.common.data.networking.isNetworkError
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase
import app.callbacks.ResultCallback
import net.dralafen.NetworkLiveData
import app.bootstrap.AppSettings
import app.util2.DateFormatter
import app.errors.NoInternetException
import analytics.benefits.LocationPermissionEvent
import analytics.benefits.UserStatusEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Objects
import kotlinx.coroutines.launch
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import livedata.ext.LiveDataCombiner.combineTwo
import logging.AppLogger
import app.push.PushNotificationPermissionEvent
import notifications.NotificationManager
import app.prefs.AppPreferences
import account.dto.ProfileDto
import app.storage.ApplicationSettings
import product.ProductCode
import results.Result
import results.SearchMode
import app.connectivity.BaseViewModel
import app.connectivity.BaseViewModel.OfflineTask

/**
 * Splash screen ViewModel responsible for observing firebase fetch status.
 */
class SplashScreenViewModel(
    connectivityLiveData: NetworkLiveData,
    val applicationSettings: ApplicationSettings,
    val coreApplicationSettings: AppSettings,
    private val accountRepository: AccountRepositoryImpl,
    private val userSettings: AppPreferences,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val getStoreUseCase: GetStoreUseCase,
    val appVersion: String,
    val adobeAnalytics: EdgeEventForwarder,
    private val context: Context,
    private val analyticsEventBus: AnalyticsEventBus,
    private val notificationManager: NotificationManager
) : BaseViewModel(connectivityLiveData) {
    /**
     * Written only by fetchStore; storeLiveData exposes the same object as read-only LiveData.
     */
    private val mutableStoreLiveData: ChangeOnlyLiveData<Boolean>
    val storeLiveData: LiveData<Boolean>
    /**
     * Public and mutable because FetchCompleteListener writes it.
     */
    val mutableUpdateRequired: ChangeOnlyLiveData<Boolean>
    private val mutableProfileLiveData: ChangeOnlyLiveData<Boolean>
    val combinedLiveData: LiveData<Boolean>

    /**
     * Every LiveData field is assigned before the fetch listener is registered, so the listener's
     * writes find them initialised.
     */
    init {
        mutableStoreLiveData = ChangeOnlyLiveData()
        storeLiveData = mutableStoreLiveData

        mutableUpdateRequired = ChangeOnlyLiveData()
        mutableProfileLiveData = ChangeOnlyLiveData()
        // The result of combineTwo is cast to LiveData<Boolean>, and the annotation silences the
        // unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        combinedLiveData = combineTwo(
            mutableUpdateRequired,
            mutableProfileLiveData,
            BooleanAndCombiner()
        ) as LiveData<Boolean>

        // An OnCompleteListener runs on success and on failure alike, so the listener, and
        // fetchStore with it, runs whether or not the fetch worked.
        val firebaseRemoteConfigTask = firebaseRemoteConfig.fetchAndActivate()
        firebaseRemoteConfigTask.addOnCompleteListener(FetchCompleteListener(this))
    }

    /**
     * The store lookup runs only when a flyers store is saved and coarse or fine location is
     * granted; otherwise storeLiveData is set at once. Both lookup results publish the same
     * isDeepLinkRequired, so the lookup changes only when the value arrives, not what it is.
     */
    fun fetchStore(isDeepLinkRequired: Boolean) {
        if (!TextUtils.isEmpty(userSettings.getFlyersStore()) &&
            (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        ) {
            this@SplashScreenViewModel.viewModelScope.launch {
                // Provide location
                when (getStoreUseCase(SearchMode.ByLocation)) {
                    is Result.Success -> {
                        mutableStoreLiveData.value = isDeepLinkRequired
                    }

                    is Result.Error -> {
                        mutableStoreLiveData.value = isDeepLinkRequired
                    }
                }
            }
        } else {
            mutableStoreLiveData.value = isDeepLinkRequired
        }
        var state: String
        val now: String
        // A/R Event Push Notification Permission
        if (!userSettings.notificationPermissionStatus) {
            state = "undetermined"
            analyticsEventBus.dispatch(
                PushNotificationPermissionEvent(
                    state,
                    DateFormatter.currentIsoTimestamp()
                )
            )
        } else {
            state =
                if (notificationManager.areNotificationsEnabled()) "granted" else "denied"
            now = DateFormatter.currentIsoTimestamp()
            analyticsEventBus.dispatch(PushNotificationPermissionEvent(state, now))
        }

        // A/R Event Location Permission
        if (!userSettings.locationPermissionStatus) {
            state = "undetermined"
            analyticsEventBus.dispatch(
                LocationPermissionEvent(
                    state,
                    DateFormatter.currentIsoTimestamp()
                )
            )
        } else {
            val state =
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) "granted" else "denied"
            val now = DateFormatter.currentIsoTimestamp()
            analyticsEventBus.dispatch(LocationPermissionEvent(state, now))
        }
    }

    /**
     * Only the TRIANGLE_LOGIN method leads to a network fetch. Every other method, and a stored
     * sign-in state matching NOT_LOGGED in any letter case, sets the profile value to true
     * straight away.
     */
    fun loadUserProfile() {
        val loginMethod: String = userSettings.getLandingLoginMethod()
        val isUserTriangleSignedIn = "TRIANGLE_LOGIN" == loginMethod
        if (isUserTriangleSignedIn) {
            // The preference falls back to "NOT_LOGGED" when the key is absent, and requireNonNull
            // throws if the read still yields null.
            val state = userSettings.preferences.getString(
                "ca.renlerix.retail.prefs_triangle_user_sign_in_state",
                "NOT_LOGGED"
            )
            Objects.requireNonNull(state)
            val userNotLoggedIn = state.equals(ProductCode.NOT_LOGGED.toString(), ignoreCase = true)
            if (userNotLoggedIn) {
                mutableProfileLiveData.value = true
                return
            }
            // On this path the callback, not this method, sets mutableProfileLiveData.
            accountRepository.fetchAccount(UserProfileCallback())
        } else {
            mutableProfileLiveData.value = true
        }
    }

    /**
     * Handles updating application state when the user profile fetch completes.
     */
    inner class UserProfileCallback : ResultCallback<ProfileDto> {
        /**
         * postValue can be called from any thread, unlike the value setter used in
         * loadUserProfile. A null profile posts nothing and dispatches no event.
         */
        override fun onSuccess(data: ProfileDto?) {
            val profile = data
            if (profile != null) {
                mutableProfileLiveData.postValue(true)

                // A null or false enableSubscription reports denied.
                val userProfileStatus = if (profile.enableSubscription == true) "granted" else "denied"
                analyticsEventBus.dispatch(
                    UserStatusEvent(
                        emailOptInPermissionType = userProfileStatus,
                        loyaltyCardType = profile.triangleType?.rewardsCardType,
                        loyaltyUser = true
                    )
                )

                AppLogger.i("User profile fetched successfully for: " + profile.email)
            }
        }

        /**
         * The profile value is still posted as true, so a failure never holds back the splash
         * screen; the status event carries unknown, null and false.
         */
        override fun onFailure(error: Throwable) {
            // Add user status event
            analyticsEventBus.dispatch(
                UserStatusEvent(
                    "unknown",
                  null, false
                )
            )

            // Permit splash screen to continue despite user profile failing to load
            mutableProfileLiveData.postValue(true)

            AppLogger.e(error,"Failed to fetch user profile")

            // Handle failed requests
            if (error is NoInternetException || error.isNetworkError()) {
                // Only network failures are retried. The task reruns loadUserProfile, which may
                // fetch again and reach this callback once more.
                val task = OfflineTask("") {
                    loadUserProfile()
                }
                val isAdded = offlineQueue.add(task)
                AppLogger.d(
                    "Task \"%s\" %s to offline queue.", task.name, if (isAdded) "added" else "not added"
                )

                // networkLiveData may be null; a null or false value leaves the task in the queue
                // without flushing it here.
                if (networkLiveData?.value == true) {
                    // Process the queue right away when the network is already available
                    flushOfflineQueue()
                }
            }
        }
    }

}
