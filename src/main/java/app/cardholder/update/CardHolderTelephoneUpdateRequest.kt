package app.cardholder.update

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import com.google.gson.annotations.SerializedName

/** The cardholder's telephones to add or replace, each by its location. */
data class CardHolderTelephoneUpdateRequest(
    @SerializedName("transientReference")
    val transientReference: String,
    @SerializedName("telephones")
    val telephones: List<CardHolderTelephoneDto>,
)
