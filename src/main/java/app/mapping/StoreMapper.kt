/*
 * Converts a StoreDetails into a DefaultStore by copying identity, contact and location fields,
 * deriving the province from the display name, and starting unselected with unset working hours.
 */
package app.mapping

import app.hours.DefaultStore
import app.hours.Province
import app.hours.StoreDetails
import app.hours.WorkingHours

object StoreMapper {
  fun fromStore(store: StoreDetails): DefaultStore = DefaultStore(
    number = store.number,
    name = store.displayName,
    telephone = store.phone,
    storeTimeZone = store.storeTimezone,
    address = store.shortAddress,
    coordinates = store.coordinates,
    province = Province.fromCode(Province.codeForStoreName(store.displayName)),
    isAutoSelected = false,
    today = WorkingHours.UNSET
  )
}
