/*
 * Immutable description of one store: identity, contact details, addresses, weekly schedules,
 * services and many flags. Every field after the identity and location ones has a default, so
 * callers can build it with named arguments and use copy() to change single fields.
 */
package app.hours

import android.util.SparseArray
import ca.renlerix.retail.ecom.domain.core.entity.SubsidizedSth
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The weekly schedules are mutable SparseArray<WorkingDay> objects keyed by int; a default one is
 * created on each construction, but copy() shares the same instances between copies.
 * acceptsOnlineOrders and isOnlineOrdering default to true, the other flags to false or null.
 */
@Instrumented
data class StoreDetails(
  val number: String,
  val name: String,
  val displayName: String,
  val phone: String,
  val autoServicePhone: String = "",
  val storeTimezone: String,
  val fullAddress: StoreAddress = StoreAddress("", "", "", "", "", "", Coordinates(0.0, 0.0), "", ""),
  val shortAddress: String,
  val coordinates: Coordinates,
  val today: WorkingHours = WorkingHours.CLOSED,
  val generalWorkingWeek: SparseArray<WorkingDay> = SparseArray(),
  val autoWorkingWeek: SparseArray<WorkingDay> = SparseArray(),
  val curbsidePickupWorkingWeek: SparseArray<WorkingDay> = SparseArray(),
  val gardenCentreWorkingWeek: SparseArray<WorkingDay> = SparseArray(),
  val storeServices: List<StoreService> = emptyList(),
  val subsidizedSth: List<SubsidizedSth> = emptyList(),
  val storeServicesNames: List<String> = emptyList(),
  val isMyStore: Boolean = false,
  val isDefault: Boolean = false,
  val isAutoSelected: Boolean = false,
  val isSelected: Boolean = false,
  val acceptsOnlineOrders: Boolean = true,
  val isGasPlus: Boolean = false,
  val hasGasStation: Boolean = false,
  val isCurbsideHoursEnabled: Boolean = false,
  val isGardenCentreHoursEnabled: Boolean = false,
  val isOnlineOrdering: Boolean = true,
  val isInStorePickUp: Boolean = false,
  val isInStoreMode: Boolean = false,
  val isInStore: Boolean = false,
  val isClosed: Boolean = false,
  val threshold: Float = 0f,
  val fee: Float = 0f,
  val isEligibleForCurbside: Boolean = false,
  val isEligibleForExpressDelivery: Boolean = false,
  val isHeliumInflationOptionEnabled: Boolean? = null,
  val distanceKm: Double? = null,
  val isAOAFlowEnabled: Boolean = false
)
