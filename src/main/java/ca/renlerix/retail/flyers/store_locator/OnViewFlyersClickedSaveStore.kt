/*
 * Saves a chosen store as the default flyers store. It maps the store to a DefaultStore and sends
 * an analytics event with its number, name and province code. It then writes the store's JSON to
 * preferences under the flyers_store key and posts true to the location permission data.
 */
package ca.renlerix.retail.flyers.store_locator

import app.hours.DefaultStore
import app.hours.StoreDetails
import analytics.benefits.DefaultStoreIdUpdatedEvent
import ca.renlerix.app.SharedPreferencesHelper

class OnViewFlyersClickedSaveStore(
    private val viewModel: StoreLocatorViewModel,
    private val store: StoreDetails
) {
    suspend operator fun invoke() {
        val defaultStore = viewModel.storeMapper.fromStore(store)
        viewModel.analyticsEventBus.dispatch(
            DefaultStoreIdUpdatedEvent(
                defaultStore.number,
                defaultStore.name,
                defaultStore.province.provinceCode
            )
        )
        SharedPreferencesHelper.putString(
            viewModel.cttUserSettings.preferences,
            "flyers_store",
            DefaultStore.DefaultStoreJson.toJson(defaultStore)
        )
        viewModel.hasLocationPermissionData.postValue(true)
    }
}
