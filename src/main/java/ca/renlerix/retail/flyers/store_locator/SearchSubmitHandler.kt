package ca.renlerix.retail.flyers.store_locator

import analytics.benefits.StoreLocatorSearchEvent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Search action for the store locator, handed to the search bar as its submit callback.
 */
class SearchSubmitHandler(private val viewModel: StoreLocatorViewModel) : (String) -> Unit {
  override fun invoke(query: String) {
    // A blank query returns before tracking, logging or the search flag, so nothing is recorded or
    // fetched.
    if (TextUtils.isEmpty(query)) return

    viewModel.analyticsEventBus.track(StoreLocatorSearchEvent(query))
    AppLogger.LoggerInstance.tag("StoreLocatorScreen")
    AppLogger.LoggerInstance.d("Search triggered with query: $query")

    val callback = StoreResultsCallback(query, viewModel)
    // postValue also works off the main thread.
    viewModel.searchActiveData.postValue(true)
    AppLogger.LoggerInstance.tag(StoreLocatorViewModel.TAG)
    AppLogger.LoggerInstance.d("Retrieving stores by address: $query")

    // The fetch is cancelled with viewModelScope; results arrive through the callback.
    viewModel.viewModelScope.launch { viewModel.storeRepository.getStoreByAddress(query, callback) }
  }
}
