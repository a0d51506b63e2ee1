/*
 * Fills the credit-limit form from a retrieved cardholder record each time the observed value
 * changes. It first starts a job-description request, whose callbacks toggle viewModel.loading and
 * pass the result to JobDescriptionCallback, and then stores the record on the fragment. Each
 * non-empty field is either mapped to a display label through EmploymentOptions or written into a
 * text field. The shared EmploymentInfoState object receives that label or the text read back from
 * the field. Null or empty fields leave both the view and EmploymentInfoState as they were.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import app.crypto.EmploymentInfoState
import employment.options.EmploymentOptions
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import model.EmploymentStatus

class CardholderInfoObserver(private val fragment: CreditLimitIncreaseFragment) :
    Observer<RetrieveCardholderDto> {
    override fun onChanged(retrieveCardHolderInfo: RetrieveCardholderDto) {

        val viewModel = fragment.viewModel

        // The request starts before any field is filled, and the code does not wait for it, so the
        // form below fills in while job descriptions are still loading.
        viewModel.employmentInfoNetworkClient.retrieveJobDescription(fragment.transientReferenceId.toString(),
            CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(viewModel.loading), JobDescriptionCallback(viewModel)))

        fragment.mRetrieveCardHolderInfo = retrieveCardHolderInfo

        // Stored codes become labels, and the spinner row is found by looking the label up in the
        // matching adapter with getPosition.
        if (!retrieveCardHolderInfo.employmentStatus.isNullOrEmpty()) {
            val label: String? =
                EmploymentOptions.getEmploymentStatusLabel(fragment.activity, retrieveCardHolderInfo.employmentStatus)
            EmploymentInfoState.employmentStatus = label
            fragment.binding.spinner.setSelection(fragment.arrayAdapterEmpStatus.getPosition(label))
        }

        if (!retrieveCardHolderInfo.jobCategory.isNullOrEmpty()) {
            val label: String =
                EmploymentOptions.getJobCategoryLabel(fragment.requireActivity(), retrieveCardHolderInfo.jobCategory)
            EmploymentInfoState.jobCategory = label
            fragment.employmentStatusBinding.spinner.setSelection(fragment.arrayAdapterJobCategory.getPosition(label))
        }

        if (!retrieveCardHolderInfo.address.homeType.isNullOrEmpty()) {
            val label: String =
                EmploymentOptions.getHousingStatusLabel(fragment.activity, retrieveCardHolderInfo.address.homeType)
            EmploymentInfoState.housingStatus = label
            fragment.employmentHomeBinding.spinner.setSelection(fragment.arrayAdapterHomeInfo.getPosition(label))
            // The single monthlyRentMortgage amount goes to one field only: to emailInput and
            // mortgagePayment when homeType equals EmploymentStatus.OWN's string, otherwise to
            // phoneInput and monthlyRent. An amount of 1234.5 is shown as 1235.
            if (retrieveCardHolderInfo.address.homeType == EmploymentStatus.OWN.toString()) {
                fragment.employmentHomeBinding.emailInput.setText(viewModel.roundAmount(retrieveCardHolderInfo.address.monthlyRentMortgage.toString()))
                // State is read back from the field after setText, so it holds the text the field
                // ends up showing rather than the raw record value.
                EmploymentInfoState.mortgagePayment = fragment.employmentHomeBinding.emailInput.text.toString()
            } else {
                fragment.employmentHomeBinding.phoneInput.setText(viewModel.roundAmount(retrieveCardHolderInfo.address.monthlyRentMortgage.toString()))
                EmploymentInfoState.monthlyRent = fragment.employmentHomeBinding.phoneInput.text.toString()
            }
        }

        if (!retrieveCardHolderInfo.employerName.isNullOrEmpty()) {
            fragment.employmentStatusBinding.thirdInput.setText(retrieveCardHolderInfo.employerName)

            EmploymentInfoState.employerName = fragment.employmentStatusBinding.thirdInput.text.toString()
        }

        if (!retrieveCardHolderInfo.employerCity.isNullOrEmpty()) {
            fragment.employmentStatusBinding.secondInput.setText(retrieveCardHolderInfo.employerCity)

            EmploymentInfoState.employerCity = fragment.employmentStatusBinding.secondInput.text.toString()
        }


        // The income is rounded by roundAmount before display, so a monthlyIncome whose string is
        // 2500.5 shows as 2501.
        if (retrieveCardHolderInfo.monthlyIncome.toString()
                .isNotEmpty()
        ) {
            fragment.binding.inputField.setText(viewModel.roundAmount(retrieveCardHolderInfo.monthlyIncome.toString()))

            EmploymentInfoState.monthlyIncome = fragment.binding.inputField.text.toString()
            fragment.empInfoValidations.showMonthlyIncomeError("", true)
        }
    }
}
