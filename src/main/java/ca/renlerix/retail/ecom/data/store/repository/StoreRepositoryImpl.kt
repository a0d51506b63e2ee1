/*
 * Serves store loading as an OfferSource. The override runs the loadStores extension on the
 * injected dispatcher inside executeSafely, then turns the Result back into a plain list or a
 * thrown exception.
 */
package ca.renlerix.retail.ecom.data.store.repository

import app.estatement.view.LocaleHelper
import app.common.result.Result
import ca.renlerix.retail.common.data.networking.executeSafely
import com.newrelic.agent.android.instrumentation.Instrumented
import app.store.StoreRepository
import kotlinx.coroutines.CoroutineDispatcher
import storeservice.StoreService
import app.hours.StoreDetails
import app.storehours.StoreOpeningHoursMapper
import offers.api.OfferSource

/**
 * The dependencies are internal rather than private so that the loadStores extension in this
 * module can read them.
 */
@Instrumented
internal class StoreRepositoryImpl(
    internal val storeService: StoreService,
    internal val appSettings: LocaleHelper,
    ecomSettings: StoreRepository,
    internal val storeDetailsOdpMapper: StoreOpeningHoursMapper,
    private val dispatcher: CoroutineDispatcher,
    applicationName: String
) : OfferSource {

    /**
     * Fetching runs on the injected dispatcher through executeSafely; a failure is thrown as its
     * CdsException.
     */
    override suspend fun loadStores(maxCount: Int, radius: Int?, latitude: Double?, longitude: Double?): List<StoreDetails> =
        when (val result = executeSafely(dispatcher) {
            // The named type argument exists only on the five-parameter extension, so this call
            // resolves to it rather than recursing into the override.
            loadStores(
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                maxCount = maxCount,
                type = null
            )
        }) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
        }
}
