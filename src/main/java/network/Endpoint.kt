package network

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A data object which holds the backoff request information
 */
@Instrumented
data class Endpoint(
    @SerializedName("url") private var backoffUrl: String,
    @SerializedName("method") private var method: String,
)
