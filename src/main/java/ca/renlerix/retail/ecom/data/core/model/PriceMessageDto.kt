/*
 * Parcelable Gson holder for an optional price message label.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class PriceMessageDto(

    @SerializedName("label")
    val label: String? = null
) : Parcelable {

    /**
     * Falls back to an empty string when label is null, so callers need no null check.
     */
    fun getLabelOrEmpty(): String = label ?: ""
}
