package network

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A data object which holds the parsed response information
 */
@Instrumented
data class ParsedResponse(
    @SerializedName("errCode") private var errCode: Int,
    @SerializedName("message") private var errMessage: String,
)
