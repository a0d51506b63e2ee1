/*
 * Searches stores by an address query and routes the outcome into the view model: success goes
 * through prepareStoreList, and failure clears loading and raises the location-error flag.
 */
package ca.renlerix.retail.flyers.store_locator

import logging.AppLogger
import app.hours.StoreDetails
import results.Result

suspend fun StoreLocatorViewModel.getStoreByAddressCoroutine(
    query: String,
    onComplete: ((p1: List<StoreDetails>?) -> Unit)? = null
) {
    when (val result = getAllStoresByAddressUseCase(query)) {
        is Result.Success -> {
            val store = result.data
            AppLogger.tag(StoreLocatorViewModel.TAG).d("Got ${store.size}\n${store.joinToString("\n")}")
            prepareStoreList(store)
            // Passes on the list that prepareStoreList has just set, with the preferred store
            // first.
            onComplete?.invoke(storeListData.value)
        }
        is Result.Error -> {
            val error = result.error
            AppLogger.tag(StoreLocatorViewModel.TAG).e("Error while fetching stores: $error")
            loading.postValue(false)
            locationErrorData.postValue(true)
        }
    }
}
