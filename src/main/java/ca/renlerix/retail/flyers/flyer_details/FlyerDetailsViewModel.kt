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

class FlyerDetailsViewModel(
    analyticsEventBus: AnalyticsEventBus, val appSettings: LocaleHelper, val ecomSettings: StoreRepository,
    ecomRemoteConfig: FirebaseConfigHolder, cttUserSettings: AppPreferences,
    private val flyerRepository: FlyerOdpRepositoryImpl, connectivityLiveData: NetworkLiveData,
) : BaseViewModel(connectivityLiveData) {

    /**
     * Stores the name of the currently selected store.
     */
    val storeName = MutableLiveData<String?>()

    private val _loading = SingleLiveEvent<Boolean>()

    /**
     * Emits the loading state.
     */
    val loading: SingleLiveEvent<Boolean> = _loading

    private val _message = SingleLiveEvent<String>()

    /**
     * Emits the message state.
     */
    val message: SingleLiveEvent<String> = _message

    /** Hosts from remote config that may be opened from the flyer. */
    val whitelistedHosts = ecomRemoteConfig.remoteConfig.getString("enableWebsiteWhiteList").split(" ")

    init {
        // The store comes from saved flyer preferences; when no store is decoded, the store name
        // is set to null.
        val defaultStore = DefaultStore.fromJson(cttUserSettings.flyersStore)
        storeName.l(defaultStore?.name)
    }

    /**
     * Returns null instead of throwing when the string is not a valid URL, so callers treat an
     * unparseable link as having no host.
     */
    fun extractHost(url: String): String? = runCatching { URL(url).host }.getOrNull()
}
