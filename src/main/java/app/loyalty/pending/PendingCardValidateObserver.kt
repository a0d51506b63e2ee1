/*
 * Handles the server's validation answer and re-enables the button first. On a VALID status it
 * builds a linkable card from the card number, the typed postal code and the returned profile id,
 * then navigates with it. Any other status shows a general error dialog.
 */
package app.loyalty.pending

import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto

class PendingCardValidateObserver(private val fragment: CorePendingCardFragment<out PendingCardViewModel>) :
    Observer<ValidateResponseDto> {

    override fun onChanged(responseDto: ValidateResponseDto) {
        fragment.binding.button.isEnabled = true
        if (responseDto.validationStatus == "VALID") {
            val card = (fragment.viewModel   as app.loyalty.pending.PendingCardViewModel)
                .getLinkableCard(
                    fragment.cardNumber,
                    fragment.binding.secondInputField.text!!.toString(),
                    responseDto.lmsProfileId
                )

            fragment.navController.navigate(app.loyalty.pending.PendingCardFragmentArgs2(card))
        }
        else {
            fragment.showErrorDialog(fragment.getString(R.string.acn_general_error_message))
        }
    }
}
