/*
 * Handles the submit click for the employment step by choosing a validation chain from the
 * selected employment status. Full-time, both part-time and seasonal statuses run name, city,
 * employment-type, job-description, income, other-income and status checks. Homemaker, retired and
 * unemployed run only the income and status checks. Each check runs only if the previous one
 * passed, so the first failure ends the click. Both chains then check mortgage or rent by home
 * type, may stop to ask for income confirmation, and finally restyle the button and submit; any
 * other status does nothing.
 */
package app.creditlimit

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.employment.EmpStatusMatcher
import model.EmploymentStatus
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class ContinueClickListener(private val fragment: CreditLimitIncreaseFragment):
    View.OnClickListener {
    override fun onClick(view: View) {
        val employmentStatus: String? = fragment.employmentStatus
        val activity: FragmentActivity? = fragment.activity

        // Matching is given the activity, and when fragment.activity is null, as for a detached
        // fragment, the click does nothing.
        if (activity != null) {
            if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.FULL_TIME,
                    activity,
                    employmentStatus)
                || EmpStatusMatcher.matchesEmpStatus(
                    EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS,
                    activity,
                    employmentStatus)
                || EmpStatusMatcher.matchesEmpStatus(
                    EmploymentStatus.PART_TIME_LESS_THAN_25_HRS,
                    activity,
                    employmentStatus)
                || EmpStatusMatcher.matchesEmpStatus(
                    EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY,
                    activity,
                    employmentStatus)
            ) {
                val empInfoValidations = fragment.empInfoValidations
                if (empInfoValidations.validateNameInput()) {
                    if (empInfoValidations.validateCityInput()) {
                        if (empInfoValidations.validateEmploymentTypeInput()) {
                            if (empInfoValidations.validateJobDescription(fragment.jobCategory)) {
                                if (empInfoValidations.validateMonthlyIncomeInput()) {
                                    // Other income is checked only while isValidated is true; when
                                    // it is false this step passes without calling
                                    // validateOtherInput.
                                    if ((!empInfoValidations.isValidated) || empInfoValidations.validateOtherInput()) {
                                        if (empInfoValidations.validateStatusInput()) {
                                            // Owned and rented are tested separately, so each true
                                            // flag adds its own check, and a failure returns
                                            // before submission.
                                            if (fragment.isHomeOwned) {
                                                if (!empInfoValidations.validateMortgageInput()) return
                                            }
                                            if (fragment.isHomeRented) {
                                                if (!empInfoValidations.validateMonthlyRentInput()) return
                                            }
                                            // Once monthlyIncomeConfirmed is set the dialog is
                                            // skipped; until then, a true result from
                                            // validateMonthlyIncome shows the confirmation dialog
                                            // and this click ends without submitting.
                                            if (!fragment.monthlyIncomeConfirmed) {
                                                if (fragment.validateMonthlyIncome()) {
                                                    fragment.monthlyGrossIncomeConfirmationDialog.show()
                                                    return
                                                }
                                            }
                                            // The button gets its disabled style before
                                            // submitEmploymentInfo is called with the transient
                                            // reference id and false.
                                            fragment.binding.submitButton.setEnabledStyle(false)
                                            fragment.submitEmploymentInfo(fragment.transientReferenceId,
                                                false)

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.HOMEMAKER,
                    activity,
                    employmentStatus)
                || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.RETIRED,
                    activity,
                    employmentStatus)
                || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.UNEMPLOYED,
                    activity,
                    employmentStatus)
            ) {
                // This chain starts at the income check and then repeats the same home,
                // confirmation and submit steps as the first chain.
                val empInfoValidations = fragment.empInfoValidations
                if (empInfoValidations.validateMonthlyIncomeInput()) {
                    if (empInfoValidations.validateStatusInput()) {
                        if (fragment.isHomeOwned) {
                            if (!empInfoValidations.validateMortgageInput()) return
                        }
                        if (fragment.isHomeRented) {
                            if (!empInfoValidations.validateMonthlyRentInput()) return
                        }
                        if (!fragment.monthlyIncomeConfirmed) {
                            if (fragment.validateMonthlyIncome()) {
                                fragment.monthlyGrossIncomeConfirmationDialog.show()
                                return
                            }
                        }
                        fragment.binding.submitButton.setEnabledStyle(false)
                        fragment.submitEmploymentInfo(fragment.transientReferenceId, false)

                    }
                }
            }
        }
    }
}
