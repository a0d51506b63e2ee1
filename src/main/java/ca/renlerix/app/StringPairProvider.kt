/*
 * Builds a ThreatMetrixConfig from two string resources, the org id and its test variant, using a
 * Context taken from the provider on each get call.
 */
package ca.renlerix.app

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import app.di.ThreatMetrixConfig
import javax.inject.Provider

@Instrumented
class StringPairProvider(val contextProvider: Provider<out Context>) : Provider<ThreatMetrixConfig> {
    override fun get(): ThreatMetrixConfig {
        val context: Context = contextProvider.get()
        return ThreatMetrixConfig(
            context.getString(R.string.tmx_fp_org_id),
            context.getString(R.string.tmx_fp_org_id_test),
        )
    }
}
