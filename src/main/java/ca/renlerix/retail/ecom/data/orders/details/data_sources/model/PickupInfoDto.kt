/*
 * Holds a pickup's code, location, name and QR code for Gson parsing and parceling.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

/**
 * Fields carry Expose, which matters only if Gson is built to exclude fields lacking it.
 */
@Instrumented
@Parcelize
data class PickupInfoDto(
    @Expose @SerializedName("code") private var code: String?,
    @Expose @SerializedName("location") private var location: String?,
    @Expose @SerializedName("name") private var name: String?,
    @Expose @SerializedName("qrCode") private var qrCode: String?
) : Parcelable
