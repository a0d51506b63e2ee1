/*
 * Renders a ProfileFormState onto the profile form. Each of seven inputs gets the shared field
 * error and the error background when its validity flag is false, and both are cleared when it is
 * true. The birth-year input's text is then overwritten with a message for the specific failure.
 * The province spinner has no error text and only swaps its background.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.R
import app.deferred.BirthYearResult
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment
import form.ProfileFormState

/**
 * Updates the views with error messages upon validation
 * bind Data b/w [ProfileFormState] and [CreateProfileFragment] binding
 */
class ProfileFormBinder(private val fragment: CreateProfileFragment) : ((ProfileFormState) -> Unit) {
    override fun invoke(profileFormState: ProfileFormState) {
        with(fragment.binding) {
            // Each input shows its error and the error background exactly when its flag is false.
            val fields = listOf(
                fifthInput to profileFormState.isFirstNameValid,
                sixthInput to profileFormState.isSurnameValid,
                seventhInput to profileFormState.isCardNumberValid,
                firstInput to profileFormState.isStreetAddressValid,
                thirdInput to profileFormState.isCityValid,
                eighthInput to profileFormState.isPostalCodeValid,
                secondInput to (profileFormState.birthYearResult == BirthYearResult.Valid)
            )
            for ((input, valid) in fields) {
                // A valid field gets null, which clears any error left from an earlier state.
                input.error = if (valid) null else fragment.getString(R.string.create_profile_field_error)
                input.setBackgroundResource(if (valid) R.drawable.input_bg else R.drawable.input_bg_error)
            }
            // Runs after the loop and replaces the generic text secondInput got there, while its
            // background stays as the loop set it; AgeTooLow, for example, shows the age message
            // on the error background.
            secondInput.error = when (profileFormState.birthYearResult) {
                BirthYearResult.Invalid, BirthYearResult.NotInYYYYFormat -> fragment.getString(R.string.dob_error_invalid)
                BirthYearResult.AgeTooLow -> fragment.getString(R.string.dob_error_age)
                BirthYearResult.Valid -> null
            }
            // Province validity shows only as a background change.
            spinner.setBackgroundResource(if (profileFormState.isProvinceValid) R.drawable.input_bg else R.drawable.input_bg_error)
        }
    }
}
