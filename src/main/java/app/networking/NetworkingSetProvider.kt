/*
 * Supplies the header interceptor set for injection. The set holds a single HeaderInterceptor
 * built from the client id string resource and two fixed strings. Each get() reads the resource
 * again and returns a new set.
 */
package app.networking

import android.content.Context
import ca.renlerix.retail.common.data.networking.HeaderInterceptor
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class NetworkingSetProvider(
    contextProvider: InstanceFactory<Context>
) : Factory<Set<HeaderInterceptor>> {
    val contextProvider: Provider<Context> = contextProvider

    override fun get(): Set<HeaderInterceptor> {
        return setOf(
            HeaderInterceptor(
                contextProvider.get().getString(R.string.triangle_values_client_id),
                "ACME", "acme/app"
            )
        )
    }
}
