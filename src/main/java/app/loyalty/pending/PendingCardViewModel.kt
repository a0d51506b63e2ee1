package app.loyalty.pending

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto

abstract class PendingCardViewModel protected constructor() : BaseViewModel(null) {

    val isCardNumberEmpty: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    val isPostalCodeEmpty: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    /** Set once a full postal code is typed: true when it is a valid one. */
    val inProgress: MutableLiveData<Boolean>? = MutableLiveData<Boolean>()

    /** The loading state the screen shows. */
    val liveEvent = MutableLiveData<Boolean>()

    /** The server's answer to the card and postal code check. */
    val cardValidation = MutableLiveData<ValidateResponseDto>()

    /** The card number the screen was opened with. */
    var cardNumber: String? = null
        private set

    fun setCardNumber(cardNumber: String) {
        this.cardNumber = cardNumber
    }

    /** Forgets the card when the screen is destroyed. */
    fun clear() {
        cardNumber = null
    }

    fun getLinkableCard(cardNumber: String, postalCode: String, lmsProfileId: String): LinkCardDto {
        // Spaces are removed, so "K1A 0B1" becomes "K1A0B1". The third argument is always 0.
        val linkCardDto = LinkCardDto(cardNumber, postalCode.replace(" ", ""), 0)
        linkCardDto.setLmsProfileId(lmsProfileId)
        return linkCardDto
    }
}
