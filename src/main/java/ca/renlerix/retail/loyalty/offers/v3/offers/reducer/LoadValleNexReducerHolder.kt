/*
 * Holds a single LoadValleNexReducer as a read-only property.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoadValleNexReducerHolder(
    val loadValleNexReducer: LoadValleNexReducer
)
