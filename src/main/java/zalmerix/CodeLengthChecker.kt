package zalmerix

import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Updates the LiveData for the view-state when the four-digit code input field changes.
 */
class CodeLengthChecker(private val fragment: ZalmeRixFragment) : (String) -> Unit {
    override fun invoke(input: String) {
        val viewModel = fragment.viewModel
        val valid = input.all { it.isDigit() }
        val validLength = input.length == 4
        // The error shows unless the input is exactly four digits; an empty string passes the
        // digit check but fails length.
        viewModel.codeErrorVisible.value = (valid && validLength).not()
    }
}
