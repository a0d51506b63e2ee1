/*
 * Supplies BellaTec instances for injection. get() takes a Context from the injected provider and
 * always passes the fixed "prod" flavour, while the static createBellaTec accepts any context and
 * flavour. It reads the maps key from resources and picks LIVE only for flavours ending in "prod".
 */
package bellatec

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.Environment
import inject.ContextProvider
import javax.inject.Provider
import inject.InstanceProvider

@Instrumented
class BellaTecProvider(
    contextProvider: ContextProvider
) : Provider<BellaTec> {

    val contextProvider: InstanceProvider<Context> = contextProvider

    override fun get(): BellaTec {
        return createBellaTec(contextProvider.get(), "prod")
    }

    companion object {

        @JvmStatic
        fun createBellaTec(context: Context, buildFlavour: String): BellaTec {
            val mapsApiKey = context.getString(R.string.google_maps_key)
            // Only the production flavour uses the live environment
            val environment = if (buildFlavour.endsWith("prod")) Environment.LIVE else Environment.UAT
            return BellaTec(mapsApiKey, "ctc", "ctc", environment)
        }
    }
}
