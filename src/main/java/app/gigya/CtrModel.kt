/*
 * Gson model that maps the JSON key "CTR" onto an empty nested type.
 */
package app.gigya

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CtrModel {
    @SerializedName("CTR")
    private val ctr: Ctr? = null

    @Instrumented
    class Ctr
}
