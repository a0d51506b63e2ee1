/*
 * Resolves one StoreDetails either from a cached flyers store or from the store source, chosen by
 * SearchMode. ByIP returns the cached store if one parses, and otherwise fetches up to 25 stores
 * without coordinates. ByLocation first asks GetLocationUseCase and queries around that position,
 * falling back to the ByIP path when the location fails. Every fetched result passes through
 * handleStoreResult, which keeps the first store, announces it and saves it as the cached store.
 */
package ca.renlerix.retail.flyers.domain.usecase

import analytics2.AnalyticsEventBus
import android.location.Location
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.benefits.DefaultStoreIdUpdatedEvent
import logging.AppLogger
import app.mapping.StoreMapper
import app.mapping.StoreStateMapper
import offers.api.OfferSource
import app.prefs.AppPreferences
import results.Result
import results.SearchMode
import app.hours.DefaultStore
import app.hours.StoreDetails

@Instrumented
class GetStoreUseCase(
    private val getLocationUseCase: GetLocationUseCase,
    private val storeRepository: OfferSource,
    private val defaultStoreMapper: StoreMapper,
    private val storeMapper: StoreStateMapper,
    private val analyticsEventBus: AnalyticsEventBus,
    private val cttUserSettings: AppPreferences
) {

    suspend operator fun invoke(searchMode: SearchMode): Result<StoreDetails> {
        return when (searchMode) {
            SearchMode.ByIP -> retrieveStoreByGeoIP()

            SearchMode.ByLocation -> {
                val location = getLocationUseCase()
                retrieveStoreByLocation(location)
            }
        }
    }

    private suspend fun retrieveStoreByGeoIP(): Result<StoreDetails> {
        // A null parse means nothing usable is cached, which sends the call to the fetch below.
        val flyersStoreDetails = DefaultStore.DefaultStoreJson.fromJson(cttUserSettings.getFlyersStore())

        if (flyersStoreDetails != null) {

            AppLogger.tag(LogTag)
            AppLogger.d("Using cached store from user settings: $flyersStoreDetails")
            // The cached path neither dispatches the analytics event nor rewrites the preference.
            return Result.Success(storeMapper.toStore(flyersStoreDetails))

        } else {

            // Only the first of up to 25 returned stores is used by handleStoreResult.
            val storeDetails =  storeRepository.fetch(limit = 25)
            return handleStoreResult(storeDetails)

        }
    }

    private suspend fun retrieveStoreByLocation(location: Result<Location>): Result<StoreDetails> {
        return when (location) {
            is Result.Success -> {
                val latitude = location.data.latitude
                val longitude = location.data.longitude

                // With limit 1 and a radius of 1000000 miles, the source is asked for a single
                // store around these coordinates.
                val storeDetails = storeRepository.fetch(
                    limit = 1,
                    radiusInMiles = 1000000,
                    lat = latitude,
                    lng = longitude
                )
                handleStoreResult(storeDetails)
            }

            is Result.Error -> retrieveStoreByGeoIP()
        }
    }

    private fun handleStoreResult(storeDetailsResult: app.common.result.Result<List<StoreDetails>>): Result<StoreDetails> {
        return when (storeDetailsResult) {
            is app.common.result.Result.Success -> {
                // An empty list skips the let block and falls through to the "Store not found"
                // error, while a non-empty list returns from the whole function inside the lambda.
                storeDetailsResult.data.firstOrNull()?.let { store ->
                    // Send the analytics event to update the default store
                    analyticsEventBus.dispatchToOthers(
                        DefaultStoreIdUpdatedEvent(
                            id = store.number,
                            name = store.name,
                            province = store.fullAddress.province
                        )
                    )

                    // Save the store details to user settings
                    val defaultStore = defaultStoreMapper.fromStore(store)
                    cttUserSettings.preferences.edit()
                        .putString("flyers_store", DefaultStore.DefaultStoreJson.toJson(defaultStore))
                        .apply()
                    return Result.Success(store)
                }

                return Result.Error(Exception("Store not found"))
            }
            is app.common.result.Result.Error -> Result.Error(storeDetailsResult.exception)
        }
    }

    companion object {
        private val LogTag = GetStoreUseCase::class.java.simpleName
    }
}
