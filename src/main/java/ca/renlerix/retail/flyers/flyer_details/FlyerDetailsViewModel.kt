package ca.renlerix.retail.flyers.flyer_details

import androidx.lifecycle.MutableLiveData
import ca.renlerix.retail.ecom.data.flyers.repository.FlyerOdpRepositoryImpl
import app.connectivity.BaseViewModel
import app.store.FirebaseConfigHolder
import app.store.StoreRepository
import analytics2.AnalyticsEventBus
import livedata.ext.SingleLiveEvent
import net.dralafen.NetworkLiveData
import app.prefs.AppPreferences
import app.estatement.view.LocaleHelper
import app.hours.DefaultStore
import java.net.URL
import logging.AppLogger

internal class FlyerDetailsViewModel(
    analyticsEventBus: AnalyticsEventBus, val appSettings: LocaleHelper, val ecomSettings: StoreRepository,
    ecomRemoteConfig: FirebaseConfigHolder, cttUserSettings: AppPreferences,
    val flyerRepository: FlyerOdpRepositoryImpl, connectivityLiveData: NetworkLiveData,
) : BaseViewModel(connectivityLiveData) {

    /**
     * Stores the name of the currently selected store.
     */
    val storeName = MutableLiveData<String?>()

    private val _changeStore = SingleLiveEvent<Boolean>()

    /**
     * Emits true when the member taps the change-store link.
     */
    val changeStore: SingleLiveEvent<Boolean> = _changeStore

    private val _message = SingleLiveEvent<String>()

    /**
     * Emits the message state.
     */
    val message: SingleLiveEvent<String> = _message

    /** The product code that the flyer item opens; the loading flag is the base view model's. */
    val messageState get() = _message
    val loadingState get() = loading

    /** Hosts from remote config that may be opened from the flyer. */
    val whitelistedHosts = ecomRemoteConfig.remoteConfig.getString("enableWebsiteWhiteList").split(" ")

    init {
        // The store comes from saved flyer preferences; when no store is decoded, the store name
        // is set to null.
        val defaultStore = DefaultStore.DefaultStoreJson.fromJson(cttUserSettings.getFlyersStore())
        storeName.value = defaultStore?.name
    }

    /**
     * Returns null instead of throwing when the string is not a valid URL, so callers treat an
     * unparseable link as having no host.
     */
    fun onChangeStore() {
        _changeStore.value = true
    }

    /** A flyer item that has no product page in the app: the member is told so. */
    fun onFallback() = showError()

    fun showError() {
        AppLogger.w("No product page for the flyer item")
    }

    fun extractHost(url: String): String? = runCatching { URL(url).host }.getOrNull()
}
