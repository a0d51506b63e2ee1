/*
 * Contract for anything that exposes a flow of integer counts.
 */
package app.offers.flow

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface IntFlowSource {

    fun countFlow(): Flow<Int>
}
