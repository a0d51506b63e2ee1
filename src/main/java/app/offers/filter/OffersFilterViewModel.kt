package app.offers.filter

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.offers.analytics.TriangleOfferTrackingEvent
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import kotlinx.coroutines.flow.MutableStateFlow
import net.dralafen.NetworkLiveData

/** The filter screen's state: the filters being edited, seeded by the screen from its arguments. */
class OffersFilterViewModel(
    networkLiveData: NetworkLiveData,
    private val analyticsEventBus: AnalyticsEventBus,
) : BaseViewModel(networkLiveData) {

    @JvmField
    val mutableFilters = MutableStateFlow(OffersFilterSet())

    fun trackEvent(name: String) = analyticsEventBus.post(TriangleOfferTrackingEvent(name, null, null, null))

    /** Unselects every filter of the three groups. */
    fun clearAll() {
        val filters = mutableFilters.value
        mutableFilters.value = OffersFilterSet(
            filters.storeFilters.map { it.copy(selected = false) },
            filters.categoryFilters.map { it.copy(selected = false) },
            filters.typeFilters.map { it.copy(selected = false) },
        )
    }
}
