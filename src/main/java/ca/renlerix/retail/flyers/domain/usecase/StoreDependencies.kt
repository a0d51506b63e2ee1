/*
 * Reads the saved flyers store without any fetch fallback, turning the stored JSON into a
 * StoreDetails through the mapper.
 */
package ca.renlerix.retail.flyers.domain.usecase

import app.hours.DefaultStore
import app.hours.StoreDetails
import results.Result
import com.newrelic.agent.android.instrumentation.Instrumented
import app.mapping.StoreStateMapper
import app.prefs.AppPreferences

/**
 * Both dependencies are public vals, so callers can reach the mapper and preferences directly.
 */
@Instrumented
class StoreDependencies(
    val storeMapper: StoreStateMapper,
    val cttUserSettings: AppPreferences
) {
    /** The store saved for flyers, or an error when none is saved. */
    fun getPreferredStore(): Result<StoreDetails> =
        DefaultStore.DefaultStoreJson.fromJson(cttUserSettings.getFlyersStore())
            ?.let { Result.Success(storeMapper.toStore(it)) }
            ?: Result.Error(IllegalStateException("No preferred store saved"))
}
