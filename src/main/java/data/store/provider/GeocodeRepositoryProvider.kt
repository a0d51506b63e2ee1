/*
 * Builds a geocoding repository on each get call. It uses a Retrofit service on the geocode base
 * URL with a Gson converter and the maps key from string resources, and runs its work on the IO
 * dispatcher.
 */
package data.store.provider

import android.app.Application
import ca.renlerix.app.R
import ca.renlerix.retail.common.data.geocode.GeocodeApi
import ca.renlerix.retail.common.data.geocode.GeocodeRepositoryImpl
import ca.renlerix.retail.common.data.geocode.GeocodeResponseMapper
import ca.renlerix.retail.common.data.networking.ServiceFactory
import geocode.GeocodeRepository
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/** Provides the geocoding repository that the store search uses: the geocode API at its base URL, with the maps key. */
class GeocodeRepositoryProvider(private val applicationProvider: Provider<Application>) : Provider<GeocodeRepository> {
    override fun get(): GeocodeRepository {
        val context = applicationProvider.get()
        // Each call builds its own ServiceFactory with a new OkHttpClient and OkHttp Dispatcher,
        // so nothing is cached between calls.
        val api = ServiceFactory(GsonConverterFactory.create(), OkHttpClient(), Dispatcher(), emptyList())
            .createService(context.getString(R.string.geocode_base_url), GeocodeApi::class.java, false)
        // Dispatchers.IO here is the coroutine dispatcher, a different thing from the OkHttp
        // Dispatcher passed to ServiceFactory above.
        return GeocodeRepositoryImpl(api, GeocodeResponseMapper(), context.getString(R.string.google_maps_key), Dispatchers.IO)
    }
}
