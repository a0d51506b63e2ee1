package app.cardholder.update

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDtoDelete
import com.google.gson.annotations.SerializedName

/** The cardholder's telephones to remove, each by its location. */
data class CardHolderTelephoneDeleteRequest(
    @SerializedName("transientReference")
    val transientReference: String,
    @SerializedName("telephones")
    val telephones: List<CardHolderTelephoneDtoDelete>,
)
