package app.employment

import android.view.View
import analytics.events2.SimplifiedLoyaltyRegistrationEvent
import model.EmploymentStatus
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment
import registration.joinlink.ActionCreateOnlineAccount

class NextButtonClickListener(
    private val target: BaseNavFragment,
    private val tag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                val f = target as EmploymentInfoFragment
                val spinnerText = f.empStatus
                val activity = f.activity
                if (activity != null) {
                    if (matchesEmpStatus(EmploymentStatus.FULL_TIME, activity, spinnerText) || matchesEmpStatus(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS, activity, spinnerText) || matchesEmpStatus(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS, activity, spinnerText) || matchesEmpStatus(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY, activity, spinnerText)) {
                        // employed statuses validate every employment field
                        f.isNameValid = f.empInfoValidations.validateNameInput()
                        f.isCityValid = f.empInfoValidations.validateCityInput()
                        f.isEmploymentTypeValid = f.empInfoValidations.validateEmploymentTypeInput()
                        f.isJobDescriptionValid = f.empInfoValidations.validateJobDescription(f.employerName)
                        f.isMonthlyIncomeValid = f.empInfoValidations.validateMonthlyIncomeInput()
                        if (f.empInfoValidations.isValidated) {
                            f.isOtherValid = f.empInfoValidations.validateOtherInput()
                        }
                        f.isStatusValid = f.empInfoValidations.validateStatusInput()
                        if (f.isMortgageVisible) {
                            f.isMortgageValid = f.empInfoValidations.validateMortgageInput()
                        }
                        if (f.isRentVisible) {
                            f.isMonthlyRentValid = f.empInfoValidations.validateMonthlyRentInput()
                        }
                        if (f.isNameValid && f.isCityValid && f.isEmploymentTypeValid && f.isJobDescriptionValid && f.isMonthlyIncomeValid && f.isOtherValid && f.isStatusValid && f.isMortgageValid && f.isMonthlyRentValid) {
                            if (!(f.isEditMode)) {
                                if (f.validateMonthlyIncome()) {
                                    f.monthlyGrossIncomeConfirmationDialog.show()
                                    return
                                }
                            }
                            f.submitEmploymentInfo(f.transientReferenceId, false)
                        }
                    } else if (matchesEmpStatus(EmploymentStatus.HOMEMAKER, activity, spinnerText) || matchesEmpStatus(EmploymentStatus.RETIRED, activity, spinnerText) || matchesEmpStatus(EmploymentStatus.UNEMPLOYED, activity, spinnerText)) {
                        f.isMonthlyIncomeValid = f.empInfoValidations.validateMonthlyIncomeInput()
                        f.isStatusValid = f.empInfoValidations.validateStatusInput()
                        if (f.isMortgageVisible) {
                            f.isMortgageValid = f.empInfoValidations.validateMortgageInput()
                        } else {
                            f.isMortgageValid = true
                        }
                        if (f.isRentVisible) {
                            f.isMonthlyRentValid = f.empInfoValidations.validateMonthlyRentInput()
                        } else {
                            f.isMonthlyRentValid = true
                        }
                        if (f.isMonthlyIncomeValid && f.isStatusValid && f.isMortgageValid && f.isMonthlyRentValid) {
                            if (!(f.isEditMode)) {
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
