/*
 * Holds the store locator's state as LiveData and fills it from the location, store and settings
 * use cases. getMyLocation fetches the device location, stores it as latLng and then calls
 * getStoresByLatLng. That search, like the address search extension, ends in prepareStoreList,
 * which puts the preferred store first and publishes the list. The preferred store is written by
 * the fragment from user settings or loaded through retrievePreferredStore, and only affects the
 * ordering if it is set before prepareStoreList runs. Permission outcomes are reported to
 * analytics.
 */
package ca.renlerix.retail.flyers.store_locator

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.flyers.domain.usecase.GetAllStoresByAddressUseCase
import ca.renlerix.retail.flyers.domain.usecase.GetAllStoresByLatLngUseCase
import ca.renlerix.retail.flyers.domain.usecase.GetLocationUseCase
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase
import ca.renlerix.retail.flyers.domain.usecase.StoreDependencies
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.BaseViewModel
import analytics.benefits.LocationPermissionEvent
import kotlinx.coroutines.launch
import logging.AppLogger
import app.mapping.StoreMapper
import app.hours.StoreDetails
import net.dralafen.NetworkLiveData
import app.prefs.AppPreferences
import results.Result
import results.SearchMode
import app.event.LocationDeniedEvent
import app.event.LocationGrantedEvent
import app.util2.DateFormatter

@Instrumented
class StoreLocatorViewModel constructor(
    val getAllStoresByLatLngUseCase: GetAllStoresByLatLngUseCase,
    val getPreferredStoreUseCase: StoreDependencies,
    val getAllStoresByAddressUseCase: GetAllStoresByAddressUseCase,
    val getLocationUseCase: GetLocationUseCase,
    val getStoreUseCase: GetStoreUseCase,
    val storeMapper: StoreMapper,
    val cttUserSettings: AppPreferences,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData
) : BaseViewModel(connectivityLiveData) {
    // Current LatLng
    private val latLngData = MutableLiveData<LatLng>()
    /**
     * Each public property is the same MutableLiveData instance as its private field, so other
     * classes can write to it, as the fragment does with preferredStoreData.
     */
    val latLng = latLngData

    // Error state for missing location
    private val locationError = MutableLiveData<Boolean>()
    val locationErrorData = locationError

    // Stores to display, preferred store first
    private val storeList = MutableLiveData<List<StoreDetails>>()
    val storeListData = storeList

    // User's preferred store
    private val preferredStore = MutableLiveData<StoreDetails?>(null)
    val preferredStoreData = preferredStore

    // Current "preview" store details
    private val previewStore = MutableLiveData<StoreDetails?>(null)
    val previewStoreData = previewStore

    // Whether a store search is under way
    val searchActiveData = MutableLiveData<Boolean>()

    // Current location permission grant status
    private val hasLocationPermission = MutableLiveData<Boolean>()
    val hasLocationPermissionData = hasLocationPermission

    // Publishes the stores with the preferred store, if any, at the top
    fun prepareStoreList(stores: List<StoreDetails>) {
        // Because setValue notifies active observers at once, they see an empty list before the
        // prepared one, and setValue also requires the main thread.
        storeList.value = emptyList()
        val preferred = preferredStoreData.value
        val prepared = if (preferred == null) {
            AppLogger.d("No preferred store. Returning original list of ${stores.size}")
            stores
        } else {
            val preferredId = preferred.number
            when {
                stores.isEmpty() -> {
                    AppLogger.d("Store list empty. Returning only preferred store.")
                    listOf(preferred)
                }
                // Example: with preferred store 7, the stores [7, 3, 9] keep their order and their
                // instances.
                stores.first().number == preferredId -> {
                    AppLogger.d("Preferred store already at top. Returning as is.")
                    stores
                }
                stores.any { it.number == preferredId } -> {
                    // Example: with preferred store 9, the stores [3, 9, 5] become [9, 3, 5], and
                    // the settings copy of 9 replaces the one from the search.
                    val moved = listOf(preferred) + stores.filter { it.number != preferredId }
                    AppLogger.d("Preferred store found in list. Moved to top.")
                    moved
                }
                else -> {
                    AppLogger.d("Preferred store not in list. Added to top.")
                    // Example: with preferred store 9, the stores [3, 5] become [9, 3, 5].
                    listOf(preferred) + stores
                }
            }
        }
        storeList.value = prepared
        loading.postValue(false)
        AppLogger.tag(TAG).d("Prepared store list: ${prepared.size}\n${prepared.joinToString("\n")}")
    }

    fun getMyLocation() {
        // Loading is cleared once the location arrives and is set again by getStoresByLatLng for
        // the store search.
        loading.postValue(true)
        AppLogger.tag(TAG).d("Retrieving user location...")
        viewModelScope.launch {
            when (val result = getLocationUseCase()) {
                is Result.Success -> {
                    val location = result.data
                    AppLogger.tag(TAG).d("User location retrieved: ${location.latitude}, ${location.longitude}")
                    loading.postValue(false)
                    val latLng = LatLng(location.latitude, location.longitude)
                    updateLatLng(latLng)
                    getStoresByLatLng(latLng)
                }
                is Result.Error -> {
                    val error = result.error
                    AppLogger.tag(TAG).e("Error retrieving user location: $error")
                    loading.postValue(false)
                    // Only a location failure raises locationError, while a failed store search
                    // below just clears loading.
                    locationError.postValue(true)
                }
            }
        }
    }

    fun getStoresByLatLng(latLng: LatLng) {
        AppLogger.tag(TAG).d("Retrieving stores by latLng: $latLng")
        loading.postValue(true)
        viewModelScope.launch {
            when (val result = getAllStoresByLatLngUseCase(latLng)) {
                is Result.Success -> {
                    val stores = result.data
                    AppLogger.tag(TAG).d("Got ${stores.size}\n${stores.joinToString("\n")}")
                    // Called from a coroutine on viewModelScope's main dispatcher, so the setValue
                    // calls inside prepareStoreList are allowed.
                    prepareStoreList(stores)
                }
                is Result.Error -> {
                    val error = result.error
                    AppLogger.tag(TAG).e("Error while fetching stores: $error")
                    loading.postValue(false)
                }
            }
        }
    }

    fun logLocationPermission(granted: Boolean) {
        analyticsEventBus.dispatch(
            LocationPermissionEvent(
                locationPermissionType = if (granted) "granted" else "denied",
                locationPermissionTimeStamp = DateFormatter.currentIsoTimestamp()
            )
        )
        // Each call sends two events: a timestamped LocationPermissionEvent, then a granted or
        // denied event.
        analyticsEventBus.dispatch(if (granted) LocationGrantedEvent() else LocationDeniedEvent())
    }

    fun setPreviewStore(store: StoreDetails) {
        AppLogger.tag(TAG).d("Setting preview store to: $store")
        previewStore.value = store
    }

    /**
     * Delegates the whole lookup to RetrievePreferredStoreContinuation, built with this view model
     * and the search mode.
     */
    suspend fun retrievePreferredStore(source: SearchMode) = RetrievePreferredStoreContinuation(this, source)()

    fun updateLatLng(newLatLng: LatLng) {
        AppLogger.tag(TAG).d("Updating latLng to: $newLatLng")
        // Uses setValue, so it must be called on the main thread, as the fragment and
        // getMyLocation's coroutine do.
        latLngData.value = newLatLng
    }

    companion object {
        /**
         * Resolves to the simple name of the companion class, Companion, which tags the log lines
         * here and in the fragment.
         */
        @JvmField
        val TAG: String = Companion::class.java.simpleName
    }

}
