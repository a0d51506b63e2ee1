/*
 * Runs as a suspend block on a coroutine scope. It pulls the repository, language and store number
 * from the view model to build the product-id request for the sku, then reports the outcome
 * through the view model's message and loading states.
 */
package ca.renlerix.retail.flyers.flyer_details

import ca.renlerix.retail.common.data.networking.executeSafely
import ca.renlerix.retail.ecom.data.flyers.repository.GetProductIdCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.common.result.Result

/**
 * Coroutine body that fetches a flyer product code by sku via [GetProductIdCoroutine].
 *
 * Publishes the first non-blank product code, shows an error otherwise, and always clears the loading state.
 */
internal class FetchFlyerProductCodeContinuation(
    private val viewModel: FlyerDetailsViewModel,
    private val skuId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = viewModel.flyerRepository
            val result = executeSafely(
                repository.coroutineDispatcher,
                repository.flyerProductIdMapper,
                GetProductIdCoroutine(
                    repository,
                    skuId,
                    viewModel.appSettings.getLanguage(),
                    viewModel.ecomSettings.getStore().number
                )
            )
            // A failure result and a null or blank first code both lead to showError, and only the
            // first entry is checked; for example ["", "123"] shows an error.
            if (result is Result.Success<List<String>>) {
                val productId = result.data.firstOrNull()
                if (!productId.isNullOrBlank()) {
                    viewModel.messageState.value = productId
                } else {
                    viewModel.showError()
                }
            } else {
                viewModel.showError()
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation stop the coroutine instead of showing an error, and the
            // finally block still resets loading.
            throw e
        } catch (e: Exception) {
            viewModel.showError()
        } finally {
            viewModel.loadingState.value = false
        }
    }
}
