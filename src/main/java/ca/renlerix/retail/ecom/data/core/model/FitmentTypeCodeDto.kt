/*
 * Lists the fitment type codes. Gson maps each listed JSON string to its constant through
 * @SerializedName, and the same string is kept in code for use outside JSON.
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FitmentTypeCodeDto(val code: String) {

    @SerializedName("01_UNIVERSAL_FIT")
    UNIVERSAL_FIT("01_UNIVERSAL_FIT"),

    @SerializedName("02_DIRECT_FIT")
    DIRECT_FIT("02_DIRECT_FIT"),

    @SerializedName("03_VEH_COND_FIT")
    VEH_COND_FIT("03_VEH_COND_FIT"),

    @SerializedName("04_PROD_VEH_COND_FIT")
    PROD_VEH_COND_FIT("04_PROD_VEH_COND_FIT"),

    @SerializedName("05_PART_COND_FIT")
    PART_COND_FIT("05_PART_COND_FIT");

}
