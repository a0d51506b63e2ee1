package ca.renlerix.retail.ecom.data.location

import android.content.Context
import inject.ContextProvider
import javax.inject.Provider
import inject.ValueProvider

class LocationServiceFactory(
    contextProvider: ContextProvider
) : Provider {
    private val contextProvider: ValueProvider<Context> = contextProvider

    /**
     * Each call builds a new LocationService, so its in-flight check state is never shared between
     * instances.
     */
    override fun get(): Any {
        val context = contextProvider.get()
        return LocationService(context)
    }
}
