/*
 * Acts as the search bar's submit function. It drops empty queries, sends an analytics event,
 * marks search as active, and then launches an address lookup in the view model's scope. The
 * stores that come back are passed to StoreResultsCallback.
 */
package ca.renlerix.retail.flyers.store_locator

import analytics.benefits.StoreLocatorSearchTermEvent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.hours.StoreDetails
import logging.AppLogger

class SearchSubmitHandler(private val viewModel: StoreLocatorViewModel) : (String) -> Unit {
  override fun invoke(query: String) {
    // isEmpty returns true for null or zero-length text, so a query made only of spaces still goes
    // through.
    if (TextUtils.isEmpty(query)) return

    viewModel.analyticsEventBus.dispatch(StoreLocatorSearchTermEvent(query))
    AppLogger.tag("StoreLocatorScreen")
    AppLogger.d("Search triggered with query: $query")

    val results = StoreResultsCallback(query, viewModel)
    // Wraps the results callback in a lambda that returns Unit, to match the callback type the
    // lookup expects.
    val callback = { stores: List<StoreDetails>? -> results.invoke(stores); Unit }
    // postValue lets this flag be set from any thread. It is set before the lookup starts.
    viewModel.searchActiveData.postValue(true)
    AppLogger.tag(StoreLocatorViewModel.TAG)
    AppLogger.d("Retrieving stores by address: $query")

    // The lookup is tied to viewModelScope, so it is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch { viewModel.getStoreByAddressCoroutine(query, callback) }
  }
}
