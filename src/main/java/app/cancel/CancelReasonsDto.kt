/*
 * Wraps the JSON "reasons" array as a private list of CancelReasonDto, empty by default.
 */
package app.cancel

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CancelReasonsDto(
        @SerializedName("reasons") private val cancelReasons: List<CancelReasonDto> = emptyList()
)
