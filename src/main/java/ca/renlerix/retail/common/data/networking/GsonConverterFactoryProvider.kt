/*
 * Dagger factory that wraps the Gson from the injected provider in a Retrofit converter factory.
 * JSON conversion therefore uses whatever Gson configuration that provider supplies.
 */
package ca.renlerix.retail.common.data.networking

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.converter.gson.GsonConverterFactory

@Instrumented
class GsonConverterFactoryProvider(private val gsonProvider: Provider<Gson>) : Factory<GsonConverterFactory> {

    override fun get(): GsonConverterFactory {
        return GsonConverterFactory.create(gsonProvider.get())
    }
}
