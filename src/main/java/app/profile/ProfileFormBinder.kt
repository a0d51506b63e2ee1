package app.profile

import android.view.View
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
            // Each error label is hidden exactly when its field's flag is true.
            nameError.root.visibility = if (profileFormState.hasName) View.GONE else View.VISIBLE
            surnameError.root.visibility = if (profileFormState.hasSurname) View.GONE else View.VISIBLE
            cardNumberError.root.visibility = if (profileFormState.hasCardNumber) View.GONE else View.VISIBLE
            cityError.root.visibility = if (profileFormState.hasCity) View.GONE else View.VISIBLE
            provinceError.root.visibility = if (profileFormState.hasProvince) View.GONE else View.VISIBLE
            // Date of birth has no flag; only the Valid result hides its error label.
            dobError.root.visibility =
                if (profileFormState.dobResult == BirthYearResult.Valid) View.GONE else View.VISIBLE
            emailError.root.visibility = if (profileFormState.hasEmail) View.GONE else View.VISIBLE
            phoneError.root.visibility = if (profileFormState.hasPhone) View.GONE else View.VISIBLE

            // Used as an expression with no else, so every BirthYearResult value needs a branch
            // here; Valid clears the text.
            dobError.errorText.text = when (profileFormState.dobResult) {
                BirthYearResult.InvalidYear -> fragment.getString(R.string.dob_error_invalid)
                BirthYearResult.AgeTooLow -> fragment.getString(R.string.dob_error_age)
                BirthYearResult.UnknownError -> fragment.getString(R.string.dob_error_unknown)
                BirthYearResult.Valid -> ""
            }
            // Backgrounds use the same flags as the error labels, so a field and its label agree
            // after each call.
            nameInput.setBackgroundResource(if (profileFormState.hasName) R.drawable.input_bg else R.drawable.input_bg_error)
            surnameInput.setBackgroundResource(if (profileFormState.hasSurname) R.drawable.input_bg else R.drawable.input_bg_error)
            cardNumberInput.setBackgroundResource(if (profileFormState.hasCardNumber) R.drawable.input_bg else R.drawable.input_bg_error)
            cityInput.setBackgroundResource(if (profileFormState.hasCity) R.drawable.input_bg else R.drawable.input_bg_error)
            provinceSpinner.setBackgroundResource(if (profileFormState.hasProvince) R.drawable.input_bg else R.drawable.input_bg_error)
            emailInput.setBackgroundResource(if (profileFormState.hasEmail) R.drawable.input_bg else R.drawable.input_bg_error)
            phoneInput.setBackgroundResource(if (profileFormState.hasPhone) R.drawable.input_bg else R.drawable.input_bg_error)
            // Date of birth again uses dobResult, matching its error label.
            dobInput.setBackgroundResource(
                if (profileFormState.dobResult == BirthYearResult.Valid) R.drawable.input_bg else R.drawable.input_bg_error
            )
        }
    }
}
