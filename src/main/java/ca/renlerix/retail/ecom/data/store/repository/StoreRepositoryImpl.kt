package ca.renlerix.retail.ecom.data.store.repository

import app.estatement.view.LocaleHelper
import ca.renlerix.retail.common.data.networking.ExecuteSafelyCoroutine
import com.newrelic.agent.android.instrumentation.Instrumented
import app.store.StoreRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.hours.StoreService
import app.hours.StoreDetails
import app.storehours.StoreOpeningHoursMapper
import offers.api.OfferSource

@Instrumented
class StoreRepositoryImpl(
    internal val storeService: StoreService,
    internal val appSettings: LocaleHelper,
    ecomSettings: StoreRepository,
    internal val storeDetailsOdpMapper: StoreOpeningHoursMapper,
    private val dispatcher: CoroutineDispatcher,
    applicationName: String
) : OfferSource {

    /**
     * Fetching runs on the injected dispatcher, wrapped in ExecuteSafelyCoroutine.
     */
    override suspend fun loadStores(maxCount: Int, radius: Int?, latitude: Double?, longitude: Double?): List<StoreDetails> =
        withContext(dispatcher, ExecuteSafelyCoroutine({
            // Named arguments are needed because this override takes maxCount first while the
            // extension takes latitude first. A null type passes no type filter.
            loadStores(
                latitude = latitude,
                longitude = longitude,
                radius = radius,
                maxCount = maxCount,
                type = null
            )
        }, null))
}
