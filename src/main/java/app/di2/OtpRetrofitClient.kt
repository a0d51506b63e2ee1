/*
 * Adds nothing to ServiceFactory and only forwards the converter factory, HTTP client, dispatcher
 * and exclusion list to its constructor.
 */
package app.di2

import ca.renlerix.retail.common.data.networking.ServiceFactory
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Converter

class OtpRetrofitClient(
    converterFactory: Converter.Factory,
    httpClient: OkHttpClient,
    dispatcher: Dispatcher,
    excludedQueuedDispatcherList: List<String>
) : ServiceFactory(converterFactory, httpClient, dispatcher, excludedQueuedDispatcherList)
