/*
 * Converts a DefaultStore back into StoreDetails; the store's name fills both name and
 * displayName, and the result is always marked as neither my store nor selected.
 */
package app.mapping

import app.hours.DefaultStore
import app.hours.StoreDetails

class StoreStateMapper {
  fun toStore(store: DefaultStore): StoreDetails {
    return StoreDetails(
      number = store.number,
      name = store.name,
      displayName = store.name,
      phone = store.telephone,
      storeTimezone = store.storeTimeZone,
      shortAddress = store.address,
      coordinates = store.coordinates,
      subsidizedSth = store.subsidizedSth,
      isMyStore = false,
      isSelected = false,
    )
  }
}
