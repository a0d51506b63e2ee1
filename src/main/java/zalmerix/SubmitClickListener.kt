/*
 * Validates the postal code and the four-digit code on submit and, when both pass, sends a
 * loyalty-card validation request. It writes its verdicts into the fragment's view model so
 * observers show the matching field errors. It then sets loading before handing the call to
 * ValidateCardCallback wrapped in NetworkCallback.
 */
package zalmerix

import android.view.View
import app.util.date.DateFormatUtils
import app.callbacks.NetworkCallback
import app.loyalty.PostalCodeResult
import ca.renlerix.retail.loyaltycards.networking.models.ValidateRequestDto
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Submit button onclick listener. Validates the inputs and sends a request to the API to validate the loyalty card.
 */
class SubmitClickListener(private val fragment: ZalmeRixFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel =
            fragment.viewModel
        val cardNumber = fragment.args.cardNumber

        // Spaces are stripped, so input typed with a space in the middle is checked and sent
        // without it.
        val postal = fragment.binding.thirdInput.text.toString().replace(" ", "")
        val dob = fragment.binding.firstInput.text.toString()

        val formNotEmpty = postal.isNotEmpty()
        val validPostal = DateFormatUtils.isValidPostalCode(postal)
        // The rule matches CodeLengthChecker, exactly four digits: 1990 passes, while 199 and 19a0
        // fail. The flag is set before the postal checks so both errors can show at once.
        val validDob = dob.all { it.isDigit() } && dob.length == 4
        viewModel.codeErrorVisible.value = !validDob

        // Postal checks run in order, empty first and then format, and either failure stops the
        // request.
        when {
            !formNotEmpty -> viewModel.postalCodeResult.value = PostalCodeResult.EmptyPostalCode

            !validPostal -> viewModel.postalCodeResult.value = PostalCodeResult.InvalidPostalCode

            else -> {
                viewModel.postalCodeResult.value = PostalCodeResult.Valid
                // A valid postal code with a bad code updates the field state but sends nothing.
                if (validDob) {
                    val validateRequestDto = ValidateRequestDto().apply {
                        setLoyaltyCardNumber(cardNumber)
                        setPostalCode(postal)
                        setDateOfBirth(dob)
                    }
                    // Loading is turned on before the call is made and is not cleared in this
                    // class.
                    viewModel.loading.value = true

                    // The code is passed to ValidateCardCallback along with the view model for use
                    // when the response arrives.
                    viewModel.loyaltyCardClient.loyaltyCardService.validateLoyaltyCard(validateRequestDto).enqueue(
                        NetworkCallback(ValidateCardCallback(viewModel, dob))
                    )
                }
            }
        }
    }
}
