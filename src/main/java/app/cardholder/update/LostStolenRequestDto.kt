package app.cardholder.update

import com.google.gson.annotations.SerializedName

/**
 * Reports a card lost, stolen or damaged (reason code LS, ST or NR); a primary cardholder names a
 * supplementary card by its reference as well.
 */
data class LostStolenRequestDto(
    @SerializedName("transientReference")
    val transientReference: String,
    @SerializedName("suppTransientReference")
    val suppTransientReference: String,
    @SerializedName("reasonCode")
    val reasonCode: String,
)
