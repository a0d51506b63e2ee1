/*
 * Navigates on from the add-card step when the validate-card response arrives. It bundles the
 * fragment's cardNumber, cardExpiry and card-number input with the response's pinCertificate,
 * productCode, preferredLanguage and cardholderProvince into NorteToBundleData for
 * NorteToBundleAction.
 */
package norteto.addcard

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData
import ca.renlerix.bank.norteto_repository.model.ValidateCardResponseDto
import androidx.lifecycle.Observer

internal class ValidateCardResponseHandler(private val fragment: NorteToAddCardInfoFragment):
    Observer<ValidateCardResponseDto> {
    override fun onChanged(obj: ValidateCardResponseDto) {
        val validateCardResponseDto = obj as ValidateCardResponseDto
        val pinCertificate = validateCardResponseDto.pinCertificate
        // cardExpiry here is the jwt copied by ProfileInitiatedMapper. The card-number input is
        // passed as is, without the space removal done before encryption on Continue.
        fragment.navController.navigate(
                NorteToBundleAction(
                    NorteToBundleData(
                        fragment.cardNumber,
                        fragment.cardExpiry,
                        pinCertificate,
                        fragment.binding.cardNumberLayout.inputText,
                        validateCardResponseDto.productCode,
                        null,
                        validateCardResponseDto.preferredLanguage,
                        validateCardResponseDto.cardholderProvince
                    )
                )
        )
    }
}
