/*
 * Carries an order's payment details, read from JSON by Gson and parcelable between Android
 * components. Every property is private, so code outside this class cannot read the values
 * directly; they travel through Gson, the parcel and the generated equals, hashCode and toString.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.PriceDto
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class PaymentInfoDto(
    @SerializedName("billingAddress") private val billingAddress: BillingAddressDto?,
    @SerializedName("cardType") private val cardType: CardTypeDto?,
    @SerializedName("expiryMonth") private val expiryMonth: String?,
    @SerializedName("expiryYear") private val expiryYear: String?,
    @SerializedName("financingSelected") private val financingSelected: String?,
    @SerializedName("isDigitalCard") private val isDigitalCard: Boolean,
    @SerializedName("loyaltyCardNumber") private val loyaltyCardNumber: String?,
    @SerializedName("maskedCardNumber") private val maskedCardNumber: String?,
    @SerializedName("redeemCTAmount") private val redeemCTAmount: PriceDto?,
    @SerializedName("redeemCTMoney") private val redeemCTMoney: Boolean,
    @SerializedName("saveToMyProfile") private val saveToMyProfile: Boolean,
    @SerializedName("saved") private val saved: Boolean,
    @SerializedName("transactionId") private val transactionId: String?
) : Parcelable {
    /**
     * Gson can build through this no-arg constructor, so keys missing from the JSON leave strings
     * and objects null and every flag false.
     */
    constructor() : this(null, null, null, null, null, false, null, null, null, false, false, false, null)
}
