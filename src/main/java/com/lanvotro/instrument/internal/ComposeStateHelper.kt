/*
 * Reads Compose internals by reflection: a saveable registry's provider map, the value behind a
 * provider, and a composition's slot table. Each read yields null when the field is missing or
 * holds another type.
 */
package com.lanvotro.instrument.internal

import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.t1_2
import androidx.compose.runtime.x_2
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ComposeStateHelper {

    // Reads "this$0.value" from the provider, falling back to its captured "$valueState".
    internal fun getValueFromProvider(provider: Any?): Any? {
        return ReflectionHelper.getFieldValue(provider, "this\$0", "value")
            ?: (ReflectionHelper.getFieldValue(provider, "\$valueState") as? State<*>)?.value
    }

    @Suppress("UNCHECKED_CAST")
    internal fun getValueProviders(registry: SaveableStateRegistry): Collection<Any?>? {
        // Returns the values of the delegate's valueProviders map; the caller keeps only entries
        // that are lists of providers.
        return (ReflectionHelper.getFieldValue(registry, "\$\$delegate_0", "valueProviders") as? LinkedHashMap<Any?, Any?>)?.values
    }
}

val x_2.slotTable: t1_2?
    get() = ReflectionHelper.getFieldValue(this, "slotTable") as? t1_2
