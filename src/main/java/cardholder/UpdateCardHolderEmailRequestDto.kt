package cardholder

import com.google.gson.annotations.SerializedName

/** Body of l2/updateCardholderEmail: the card's account, the new address and the signed-in user's access token. */
data class UpdateCardHolderEmailRequestDto(
    @SerializedName("transientReference")
    val customerId: String?,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("authorizationToken")
    val authorizationToken: String
)
