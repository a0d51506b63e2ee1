/*
 * Prefills the employment form from a retrieved cardholder record. It first starts a job
 * description request, then stores the record on the fragment. For each field that has a value, it
 * maps a stored code to a display label or a rounded amount and writes it into the matching view.
 * It then copies the view's resulting text into EmploymentInfoState, so the state holds exactly
 * what is shown. Spinners are positioned by looking the label up in the fragment's adapters.
 */
package app.employment

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import app.crypto.EmploymentInfoState
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import employment.options.EmploymentOptions
import model.EmploymentStatus

class RetrieveCardholderObserver(val fragment: EmploymentInfoFragment) :
    Observer<RetrieveCardholderDto> {
    override fun onChanged(retrieveCardHolderInfo: RetrieveCardholderDto) {
        // The request starts before any view is touched; the combined callback pairs a loading
        // callback on viewModel.loading with JobDescriptionCallback.
        fragment.viewModel.employmentInfoNetworkClient.retrieveJobDescription(
            fragment.transientReferenceId.toString(),
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(fragment.viewModel.loading),
                JobDescriptionCallback(fragment.viewModel)
            )
        )

        fragment.mRetrieveCardHolderInfo = retrieveCardHolderInfo

        if (!retrieveCardHolderInfo.employmentStatus.isNullOrEmpty()) {
            // Each block is skipped for a null or empty value, which leaves that part of the form
            // as it was.
            EmploymentInfoState.employmentStatusLabel =
                EmploymentOptions.getEmploymentStatusLabel(
                    fragment.activity,
                    retrieveCardHolderInfo.employmentStatus
                )

            // ArrayAdapter.getPosition returns -1 when the label is not among the adapter's
            // entries.
            fragment.binding.spinner.setSelection(
                fragment.arrayAdapterEmpStatus.getPosition(
                    EmploymentInfoState.employmentStatusLabel
                )
            )
        }
        if (!retrieveCardHolderInfo.jobCategory.isNullOrEmpty()) {
            EmploymentInfoState.jobCategoryLabel = EmploymentOptions.getJobCategoryLabel(
                fragment.requireActivity(),
                retrieveCardHolderInfo.jobCategory
            )
            fragment.binding.formSection.spinner.setSelection(
                fragment.arrayAdapterJobCategory.getPosition(
                    EmploymentInfoState.jobCategoryLabel
                )
            )
        }
        if (!retrieveCardHolderInfo.address.homeType.isNullOrEmpty()) {
            EmploymentInfoState.housingStatusLabel =
                EmploymentOptions.getHousingStatusLabel(fragment.activity, retrieveCardHolderInfo.address.homeType)
            fragment.binding.contentSection.spinner.setSelection(
                fragment.arrayAdapterHomeInfo.getPosition(
                    EmploymentInfoState.housingStatusLabel
                )
            )
            // Owners get the shared monthlyRentMortgage amount in emailInput; every other home
            // type gets it in phoneInput.
            if (retrieveCardHolderInfo.address.homeType == EmploymentStatus.OWN.toString()) {
                // The amount passes through roundToWholeAmount before display, so the state below
                // receives the rounded text, not the raw number.
                fragment.binding.contentSection.emailInput
                    .setText(
                        fragment.viewModel
                            .roundToWholeAmount(
                                retrieveCardHolderInfo.address.monthlyRentMortgage.toString()
                            )
                    )
                EmploymentInfoState.mortgagePayment =
                    fragment.binding.contentSection.emailInput.text.toString()
            } else {
                fragment.binding.contentSection.phoneInput.setText(
                    fragment.viewModel
                        .roundToWholeAmount(
                            retrieveCardHolderInfo.address.monthlyRentMortgage.toString()
                        )
                )
                EmploymentInfoState.monthlyRent =
                    fragment.binding.contentSection.phoneInput.text.toString()
            }
        }

        // employerName and employerCity are set verbatim, without rounding or label mapping.
        if (!retrieveCardHolderInfo.employerName.isNullOrEmpty()) {
            fragment.binding.formSection.thirdInput
                .setText(retrieveCardHolderInfo.employerName)
            EmploymentInfoState.employerName =
                fragment.binding.formSection.thirdInput.getText().toString()
        }

        if (!retrieveCardHolderInfo.employerCity.isNullOrEmpty()) {
            fragment.binding.formSection.secondInput
                .setText(retrieveCardHolderInfo.employerCity)
            EmploymentInfoState.employerCity =
                fragment.binding.formSection.secondInput.getText().toString()
        }

        // Unlike the blocks above, this tests the string form of monthlyIncome rather than the
        // value itself.
        if (retrieveCardHolderInfo.monthlyIncome.toString().isNotEmpty()) {
            fragment.binding.inputField
                .setText(
                    fragment.viewModel
                        .roundToWholeAmount(retrieveCardHolderInfo.monthlyIncome.toString())
                )
            EmploymentInfoState.monthlyIncome =
                fragment.binding.inputField.getText().toString()
            // Called with an empty message and true once the income text has been written.
            fragment.empInfoValidations.showMonthlyIncomeError("", true)
        }
    }
}
