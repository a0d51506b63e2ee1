/*
 * Supplies a new LocationService on every get(), built from whatever context the injected provider
 * returns at that moment.
 */
package ca.renlerix.retail.ecom.data.location

import android.content.Context
import inject.ContextProvider
import javax.inject.Provider

class LocationServiceFactory(
    contextProvider: ContextProvider
) : Provider<LocationService> {
    private val contextProvider: Provider<Context> = contextProvider

    override fun get(): LocationService {
        val context = contextProvider.get()
        return LocationService(context)
    }
}
