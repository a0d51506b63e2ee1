/*
 * Builds a Gson instance that registers every TypeAdapterFactory found through ServiceLoader. It
 * then sets a fixed timestamp date format and lenient parsing.
 */
package ca.renlerix.retail.common.data.networking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ServiceLoader

@Instrumented
internal object GsonProvider {

    @JvmStatic
    fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()

        // With no service registrations the loop adds nothing, and Gson keeps only its built-in
        // adapters.
        val factories = ServiceLoader.load(TypeAdapterFactory::class.java)
        for (factory in factories) {
            gsonBuilder.registerTypeAdapterFactory(factory)
        }

        return gsonBuilder
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .setLenient()
            .create()
    }
}
