package app.loyalty.pending

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto

abstract class PendingCardViewModel protected constructor() : BaseViewModel(null) {

    val isCardNumberEmpty: MutableLiveData<Boolean>? = null

    val isPostalCodeEmpty: MutableLiveData<Boolean>? = null

    fun getLinkableCard(cardNumber: String, postalCode: String, lmsProfileId: String): LinkCardDto {
        // Spaces are removed, so "K1A 0B1" becomes "K1A0B1". The third argument is always 0.
        val linkCardDto = LinkCardDto(cardNumber, postalCode.replace(" ", ""), 0)
        linkCardDto.setLmsProfileId(lmsProfileId)
        return linkCardDto
    }
}
