/*
 * Handles a next-button click for one of two fragments, chosen by tag. On the employment screen it
 * picks a field set from the selected status and validates it. If all checks pass, it either asks
 * the user to confirm monthly income or submits the employment info. On the other fragment it
 * records an analytics event and navigates to account creation.
 */
package app.employment

import android.view.View
import analytics.events2.SimplifiedLoyaltyRegistrationEvent
import model.EmploymentStatus
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment
import registration.joinlink.ActionCreateOnlineAccount

/**
 * The target is cast by tag: 0 expects EmploymentInfoFragment, and any other tag expects
 * CtcWelreVexFragment.
 */
class NextButtonClickListener(
    private val target: BaseNavFragment<*>,
    private val tag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val f = target as EmploymentInfoFragment
                val spinnerText = f.empStatus
                val activity = f.activity
                // Each field's check of this click; a field that is not checked counts as valid.
                var isNameValid = true
                var isCityValid = true
                var isEmploymentTypeValid = true
                var isJobDescriptionValid = true
                var isMonthlyIncomeValid = true
                var isOtherValid = true
                var isStatusValid = true
                var isMortgageValid = true
                var isMonthlyRentValid = true
                // With no attached activity the status cannot be matched, so the click does
                // nothing.
                if (activity != null) {
                    if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.FULL_TIME, activity, spinnerText) || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS, activity, spinnerText) || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS, activity, spinnerText) || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY, activity, spinnerText)) {
                        // employed statuses validate every employment field
                        isNameValid = f.empInfoValidations.validateNameInput()
                        isCityValid = f.empInfoValidations.validateCityInput()
                        isEmploymentTypeValid = f.empInfoValidations.validateEmploymentTypeInput()
                        isJobDescriptionValid = f.empInfoValidations.validateJobDescription(f.employerName)
                        isMonthlyIncomeValid = f.empInfoValidations.validateMonthlyIncomeInput()
                        // isValidated is set by the job description pick only when Other is
                        // chosen, so the other input is checked only while it is shown.
                        if (f.empInfoValidations.isValidated) {
                            isOtherValid = f.empInfoValidations.validateOtherInput()
                        }
                        isStatusValid = f.empInfoValidations.validateStatusInput()
                        // Mortgage and rent are validated only when their layouts are visible; a
                        // hidden layout leaves the check true.
                        if (f.binding.contentSection.emailLayout.visibility == View.VISIBLE) {
                            isMortgageValid = f.empInfoValidations.validateMortgageInput()
                        }
                        if (f.binding.contentSection.phoneLayout.visibility == View.VISIBLE) {
                            isMonthlyRentValid = f.empInfoValidations.validateMonthlyRentInput()
                        }
                        // Every validator has already run before this test, so all failing fields
                        // show their errors at once rather than stopping at the first.
                        if (isNameValid && isCityValid && isEmploymentTypeValid && isJobDescriptionValid && isMonthlyIncomeValid && isOtherValid && isStatusValid && isMortgageValid && isMonthlyRentValid) {
                            // An unconfirmed income that validateMonthlyIncome flags opens the
                            // confirmation dialog and returns without submitting; a later click
                            // after confirmation reaches the submit.
                            if (!f.monthlyIncomeConfirmed) {
                                if (f.validateMonthlyIncome()) {
                                    f.monthlyGrossIncomeConfirmationDialog.show()
                                    return
                                }
                            }
                            // Submits with the fragment's transient reference id.
                            f.submitEmploymentInfo(f.transientReferenceId, false)
                        }
                    } else if (EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.HOMEMAKER, activity, spinnerText) || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.RETIRED, activity, spinnerText) || EmpStatusMatcher.matchesEmpStatus(EmploymentStatus.UNEMPLOYED, activity, spinnerText)) {
                        isMonthlyIncomeValid = f.empInfoValidations.validateMonthlyIncomeInput()
                        isStatusValid = f.empInfoValidations.validateStatusInput()
                        if (f.binding.contentSection.emailLayout.visibility == View.VISIBLE) {
                            isMortgageValid = f.empInfoValidations.validateMortgageInput()
                        } else {
                            isMortgageValid = true
                        }
                        if (f.binding.contentSection.phoneLayout.visibility == View.VISIBLE) {
                            isMonthlyRentValid = f.empInfoValidations.validateMonthlyRentInput()
                        } else {
                            isMonthlyRentValid = true
                        }
                        // A status in neither group matches no branch, so nothing is validated or
                        // submitted.
                        if (isMonthlyIncomeValid && isStatusValid && isMortgageValid && isMonthlyRentValid) {
                            if (!f.monthlyIncomeConfirmed) {
                                if (f.validateMonthlyIncome()) {
                                    f.monthlyGrossIncomeConfirmationDialog.show()
                                    return
                                }
                            }
                            f.submitEmploymentInfo(f.transientReferenceId, false)
                        }
                    }
                }
            }
            else -> {
                // The analytics event is dispatched before navigation so it is recorded while this
                // fragment's view model is still current.
                val welreVexFragment = target as CtcWelreVexFragment
                val action = ActionCreateOnlineAccount("CreateOnlineAccount")
                val viewModel = welreVexFragment.viewModel
                viewModel.eventBus.dispatch(SimplifiedLoyaltyRegistrationEvent("create_online_account"))

                welreVexFragment.navController
                    .navigate(action)
            }
        }
    }

}
