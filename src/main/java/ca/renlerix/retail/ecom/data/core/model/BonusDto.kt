package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The loyalty bonus of a SKU, as the price-availability service sends it. */
@Parcelize
data class BonusDto(
    @SerializedName("OfferCode")
    val offerCode: String? = null,
    @SerializedName("OfferRule")
    val offerRule: String? = null,
    @SerializedName("OfferRewardValue")
    val offerRewardValue: String? = null,
    @SerializedName("RewardPercentage")
    val rewardPercentage: String? = null,
    @SerializedName("OfferType")
    val offerType: String? = null,
    @SerializedName("OfferStartDate")
    val offerStartDate: String? = null,
    @SerializedName("OfferEndDate")
    val offerEndDate: String? = null,
    @SerializedName("OfferDescription")
    val offerDescription: String? = null,
    @SerializedName("OfferDisclaimer")
    val offerDisclaimer: String? = null
) : Parcelable
