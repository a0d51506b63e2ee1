package zalmerix

import app.loyalty.PostalCodeResult
import app.util.date.DateFormatUtils
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Updates the LiveData for the view-state when the input field changes.
 */
class InputStateUpdater(private val fragment: ZalmeRixFragment) : (String) -> Unit {
    /**
     * Runs on every input change and overwrites the previous result each time.
     */
    override fun invoke(input: String) {
        val viewModel = fragment.viewModel
        val formNotEmpty = input.isNotEmpty()
        val format = DateFormatUtils.isValidPostalCode(input)
        // Emptiness is checked before format, so an empty input reports EmptyPostalCode, never
        // InvalidPostalCode.
        when {
            formNotEmpty.not() -> viewModel.postalCodeResult.value = PostalCodeResult.EmptyPostalCode
            // Field not empty, but format is wrong
            format.not() -> viewModel.postalCodeResult.value =
                PostalCodeResult.InvalidPostalCode
            else -> viewModel.postalCodeResult.value = PostalCodeResult.Valid
        }
    }
}
