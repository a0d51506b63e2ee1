/*
 * Wraps the employment form's inputs and error views, and reports whether each field is valid.
 * Every public check goes through required or show, which set the message and toggle the error
 * view before returning the verdict. The caller writes the chosen-label properties, and the status
 * and type checks read them, so set the labels before running those checks.
 */
package app.creditlimit2

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import ca.renlerix.app.R
import ca.renlerix.retail.common.GenericErrorLayoutColor
import model.EmploymentStatus

/**
 * Checks the employment form of the employment info and credit limit screens: each validate call
 * shows or hides the field's error view and returns whether the field is valid. The *Value calls
 * take the key that a focus listener posts ("" when the field is filled).
 */
class EmploymentFormValidator(
    private val employerNameInput: EditText,
    private val cityInput: EditText,
    jobDescriptionInput: EditText,
    private val otherInput: EditText,
    private val monthlyIncomeInput: EditText,
    private val mortgageInput: EditText,
    private val rentInput: EditText,
    private val employerNameError: GenericErrorLayoutColor,
    private val cityError: GenericErrorLayoutColor,
    private val employmentTypeError: GenericErrorLayoutColor,
    private val jobDescriptionError: GenericErrorLayoutColor,
    private val otherError: GenericErrorLayoutColor,
    private val monthlyIncomeError: GenericErrorLayoutColor,
    private val housingStatusError: GenericErrorLayoutColor,
    private val mortgageError: GenericErrorLayoutColor,
    private val rentError: GenericErrorLayoutColor,
    private val activity: FragmentActivity
) {
    /** The chosen job description, employment type (job category), housing status and employment status labels. */
    var jobDescription: String = ""
    var employmentType: String = ""
    var employmentStatus: String = ""
    /**
     * homeStatus has no storage of its own: reads and writes go to employmentStatus. So
     * validateStatusInput checks whichever of the two was assigned last.
     */
    var homeStatus: String
        get() = employmentStatus
        set(value) { employmentStatus = value }
    var occupation: String = ""

    /** True while the job description is "Other": the other field is then required. */
    var isValidated: Boolean = false

    /**
     * The message is set even when the field is valid, so an empty message clears earlier text. A
     * field is valid exactly when its error view ends up GONE.
     */
    private fun show(error: GenericErrorLayoutColor, message: String, valid: Boolean): Boolean {
        error.setError(message)
        error.visibility = if (valid) View.GONE else View.VISIBLE
        return valid
    }

    /**
     * A valid field gets an empty message, and an invalid one gets the shared required-field text.
     */
    private fun required(error: GenericErrorLayoutColor, valid: Boolean) =
        show(error, if (valid) "" else activity.getString(R.string.emp_error_required), valid)

    private fun filled(input: EditText) = input.text.toString().isNotBlank()

    /**
     * Dollar signs, commas and whitespace are stripped before the emptiness check. So "$ ," counts
     * as empty, while "$1,200" becomes "1200" and passes.
     */
    private fun amount(input: EditText) = input.text.toString().replace(Regex("[$,\\s]"), "").isNotEmpty()

    /**
     * A label counts as chosen when it is non-empty and differs from the PLEASE_SELECT placeholder
     * text. The placeholder itself therefore fails.
     */
    private fun chosen(label: String) = label.isNotEmpty() && label != activity.getString(EmploymentStatus.PLEASE_SELECT.empStatus)

    /**
     * These checks read the input text. A name or city made only of spaces fails, because filled
     * uses isNotBlank.
     */
    fun validateNameInput() = required(employerNameError, filled(employerNameInput))
    fun validateCityInput() = required(cityError, filled(cityInput))
    fun validateOtherInput() = required(otherError, filled(otherInput))
    fun validateMonthlyIncomeInput() = required(monthlyIncomeError, amount(monthlyIncomeInput))
    fun validateMortgageInput() = required(mortgageError, amount(mortgageInput))
    fun validateMonthlyRentInput() = required(rentError, amount(rentInput))
    fun validateStatusInput() = required(housingStatusError, chosen(employmentStatus))
    fun validateEmploymentTypeInput() = required(employmentTypeError, chosen(employmentType))
    fun validateJobDescription(selected: String) = required(jobDescriptionError, selected.isNotEmpty())

    /**
     * These checks read the focus listener's key instead of the input. An empty key means valid,
     * and any other key shows the required message.
     */
    fun validateNameValue(key: String) = required(employerNameError, key.isEmpty())
    fun validateCityValue(key: String) = required(cityError, key.isEmpty())
    fun validateOtherValue(key: String) = required(otherError, key.isEmpty())
    fun validateMonthlyIncomeValue(key: String) = required(monthlyIncomeError, key.isEmpty())
    fun validateMortgageValue(key: String) = required(mortgageError, key.isEmpty())
    fun validateMonthlyRentValue(key: String) = required(rentError, key.isEmpty())

    /**
     * The caller supplies both the message and the verdict, and the return value echoes valid.
     */
    fun showMonthlyIncomeError(message: String, valid: Boolean) = show(monthlyIncomeError, message, valid)
    fun showJobDescriptionError(message: String, valid: Boolean) = show(jobDescriptionError, message, valid)
    fun showOtherError(message: String, valid: Boolean) = show(otherError, message, valid)
    fun showStatusError(message: String, valid: Boolean) = show(housingStatusError, message, valid)
    fun showEmploymentTypeError(message: String, valid: Boolean) = show(employmentTypeError, message, valid)
}
