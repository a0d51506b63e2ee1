/*
 * Keeps the selected store as LiveData and restores the saved current and nearby stores from
 * default shared preferences at construction. currentStore, nearbyStore and an internal refresh
 * flag are merged by StoreCombiner into one source. storeMediator observes that source through
 * EventForwarder. getStore reads the mediator and falls back to a fixed default store, while
 * storeSource records where the current store came from.
 */
package app.store

import android.content.Context
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.hours.Coordinates
import app.hours.DefaultStore
import app.hours.Province
import app.hours.WorkingHours
import ca.renlerix.retail.ecom.domain.PostalCode
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.ext.LiveDataCombiner
import livedata.ext.StoreCombiner

class StoreRepository(context: Context) {

    val storeMediator: LiveDataCombiner.ChangeOnlyMediator<DefaultStore>
    val currentStore: MutableLiveData<DefaultStore?> = MutableLiveData()
    val nearbyStore = LiveDataCombiner.ofValue<DefaultStore?>(null)
    /**
     * Starts empty; set to "local_storage" when a saved store is restored and to
     * "first_time_store" when getStore falls back to the default.
     */
    val storeSource: MutableLiveData<String> = MutableLiveData("")

    companion object {

        @JvmStatic
        fun defaultStore() = DefaultStore(
            number = "929",
            name = "SAMPLE STORE, MB",
            telephone = "2045550100",
            storeTimeZone = "America/Winnipeg",
            address = "100 Example Street",
            coordinates = Coordinates(
                49.858253,
                -97.164098
            ),
            province = Province.Manitoba,
            isAutoSelected = true,
            isClosed = false,
            today = WorkingHours.CLOSED)
    }

    init {
        val currentStore = currentStore
        val nearbyStore = nearbyStore
        // The refresh flag is local, so after init it can only be reached through the combined
        // source.
        val refreshTrigger = MutableLiveData(false)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        // These direct value assignments rely on LiveData.setValue, which asserts the main thread,
        // so the constructor must run there.
        if (sharedPreferences.contains("ca.renlerix.retail.prefs_store")) {
            val defaultStore =
                DefaultStore.DefaultStoreJson.fromJson(sharedPreferences.getString("ca.renlerix.retail.prefs_store", null))
            this.storeSource.value = "local_storage"
            currentStore.value = defaultStore
        }

        if (sharedPreferences.contains("ca.renlerix.retail.prefs_nearby_store")) {
            val nearbyStoreString = sharedPreferences.getString("ca.renlerix.retail.prefs_nearby_store", null)
            val storedNearbyStore = DefaultStore.DefaultStoreJson.fromJson(nearbyStoreString)
            nearbyStore.value = storedNearbyStore
        }

        // StoreCombiner receives this repository through DependencyHolder while storeMediator is
        // still unassigned; it is set only a few lines below.
        val combinedStoreSource = LiveDataCombiner.combineAll(
            arrayOf<LiveData<*>>(
                currentStore,
                nearbyStore,
                refreshTrigger
            ), StoreCombiner(DependencyHolder(this))
        )

        val onChanged = EventForwarder(this)
        this.storeMediator = LiveDataCombiner.ChangeOnlyMediator()
        this.storeMediator.addSource(combinedStoreSource, Observer { onChanged.invoke(it) })

        val homePostalCode = sharedPreferences.getString("ca.renlerix.retail.prefs_home_zip_code", null)
        val userSelected = sharedPreferences.getBoolean("ca.renlerix.retail.prefs_zip_code_selected_by_user", false)

        MutableStateFlow(PostalCode(homePostalCode, userSelected))
    }

    /**
     * Returns the mediator's value. When that is null, it publishes a default store as
     * currentStore, marks storeSource as "first_time_store" and returns a second, separate default
     * instance. It sets LiveData values directly, so it must be called on the main thread.
     */
    fun getStore(): DefaultStore {
        var value = storeMediator.value
        if (value == null) {
            this.storeSource.value = "first_time_store"
            this.currentStore.value = defaultStore()
            value = defaultStore()
        }
        return value
    }
}
