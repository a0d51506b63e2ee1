/*
 * Receives the job description options, saves them on the fragment, preselects the cardholder's
 * saved job description when one exists, and builds the dropdown adapter with labels in the device
 * language. The customerResponses stored here are the list EmploymentItemClickListener searches,
 * so a pick maps to a stored value only after this observer has run.
 */
package app.creditlimit

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import java.util.Locale

class JobDescriptionObserver(private val fragment: CreditLimitIncreaseFragment) : Observer<JobDescriptionDto> {
    
    override fun onChanged(jobDescDtoInfo: JobDescriptionDto) {
        val customerResponses = jobDescDtoInfo.customerResponses

        val arrayListResponse = ArrayList<String>()

        val requireActivity = fragment.requireActivity()
        // The list is stored even when it is empty, so a later click searches the latest list
        // rather than an older one.
        fragment.customerResponses = customerResponses
        if (customerResponses.isNotEmpty()) {

            // Preselection needs both a non-empty response list and a non-empty saved
            // jobDescription.
            if (!fragment.mRetrieveCardHolderInfo.jobDescription.isNullOrEmpty()) {

                if (Locale.getDefault().language == Locale.FRENCH.language) {

                    for (customerValue in customerResponses) {

                        // Only the stored value is uppercased in the default locale, so a saved
                        // "CLERK" matches a stored value "Clerk". Each non-matching entry shows
                        // the raw saved value, and the first match replaces it and breaks; with no
                        // match the raw saved value stays shown and stored.
                        if (customerValue.storedValue.uppercase(Locale.getDefault()) == fragment.mRetrieveCardHolderInfo.jobDescription) {

                            fragment.showJobCategory(customerValue.frenchDescription)
                            fragment.otherEmploymentDescription = customerValue.storedValue

                            break
                        } else {

                            fragment.showJobCategory(fragment.mRetrieveCardHolderInfo.jobDescription)
                            fragment.otherEmploymentDescription = fragment.mRetrieveCardHolderInfo.jobDescription
                        }
                    }
                } else {

                    for (customerValue in customerResponses) {

                        if (customerValue.storedValue.uppercase(Locale.getDefault()) == fragment.mRetrieveCardHolderInfo.jobDescription) {

                            fragment.showJobCategory(customerValue.englishDescription)
                            fragment.otherEmploymentDescription = customerValue.storedValue

                            break
                        } else {

                            fragment.showJobCategory(fragment.mRetrieveCardHolderInfo.jobDescription)
                            fragment.otherEmploymentDescription = fragment.mRetrieveCardHolderInfo.jobDescription
                        }
                    }
                }
            }
        }

        // The labels keep the order of customerResponses.
        for (customerValue in customerResponses) {

            // Only French selects French labels here. Every other language gets the English ones.
            if (!Locale.getDefault().language.equals(
                Locale.FRENCH.language,
                ignoreCase = true
            )
            ) {
                arrayListResponse.add(customerValue.englishDescription)
            } else
                arrayListResponse.add(customerValue.frenchDescription)
        }

        // Each emission builds a new adapter and attaches it to the autocomplete field, replacing
        // the previous labels.
        fragment.arrayAdapterOther = ArrayAdapter(requireActivity, R.layout.custom_job_category_item, arrayListResponse)
        fragment.arrayAdapterOther!!.setDropDownViewResource(2131558659)
        fragment.employmentStatusBinding.autoCompleteField.setAdapter(fragment.arrayAdapterOther)
    }
}
