/*
 * Lists the store areas that Gson maps from JSON. Each SerializedName is fixed, so renaming a
 * constant does not change its JSON string.
 */
package ca.renlerix.retail.ecom.data.store.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class StoreAreaEnum {
    @SerializedName("AUTO")
    AUTO,

    @SerializedName("CURBSIDE")
    CURBSIDE,

    @SerializedName("GARDENCENTRE")
    GARDENCENTRE,

    @SerializedName("GENERAL")
    GENERAL,

    @SerializedName("PETROLEUM")
    PETROLEUM
}
