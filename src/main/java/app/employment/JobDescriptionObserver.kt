/*
 * Observer that stores a loaded job description list on the fragment and preselects the
 * cardholder's saved job category. It then fills the dropdown with labels in the locale's
 * language. A match compares each entry's stored value, uppercased, against the saved description.
 * The shown text is the French label under a French default locale and the English label
 * otherwise.
 */
package app.employment

import android.app.Activity
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.bank.employment_info.R
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import android.widget.ArrayAdapter
import java.util.Locale

class JobDescriptionObserver(private val fragment: EmploymentInfoFragment) : Observer<Any> {
    override fun onChanged(jobDescDtoInfo: Any) {
        val response = jobDescDtoInfo as JobDescriptionDto

        var customers = response.customerResponses
        var activity: Activity = fragment.requireActivity()
        var list = ArrayList<String>()

        // Stored before matching, so the fragment holds the full list even when nothing is
        // preselected.
        fragment.customers = customers

        // Preselection runs only with a non-empty list and a non-empty saved description.
        // Otherwise only the dropdown is rebuilt.
        if (customers.isNotEmpty() && fragment.mRetrieveCardHolderInfo.jobDescription != null && fragment.mRetrieveCardHolderInfo.jobDescription!!.isNotEmpty()) {
            if (Locale.getDefault().language == Locale.FRENCH.language) {
                for (customer in customers) {
                    // Only the stored value is uppercased, so the saved description must already
                    // be uppercase to match. For example, "TEACHER" matches stored "teacher", but
                    // "Teacher" matches nothing.
                    if (customer.storedValue.uppercase(Locale.getDefault()) == fragment.mRetrieveCardHolderInfo.jobDescription) {
                        fragment.setJobCategory(customer.frenchDescription)
                        fragment.otherEmployerValue = customer.storedValue
                        break
                    } else {
                        // Each non-matching entry writes the raw saved description as category and
                        // value, so the raw text remains when nothing matches. A later match
                        // overwrites it and ends the loop.
                        fragment.setJobCategory(fragment.mRetrieveCardHolderInfo.jobDescription)
                        fragment.otherEmployerValue = fragment.mRetrieveCardHolderInfo.jobDescription
                    }
                }
            } else {
                for (customer in customers) {
                    if (customer.storedValue.uppercase(Locale.getDefault()) == fragment.mRetrieveCardHolderInfo.jobDescription) {
                        fragment.setJobCategory(customer.englishDescription)
                        fragment.otherEmployerValue = customer.storedValue
                        break
                    } else {
                        fragment.setJobCategory(fragment.mRetrieveCardHolderInfo.jobDescription)
                        fragment.otherEmployerValue = fragment.mRetrieveCardHolderInfo.jobDescription
                    }
                }
            }
        }


        for (cust in customers) {
            // Only French selects French labels, as in the matching above; every other language
            // gets the English ones.
            if (!Locale.getDefault().language.equals(Locale.FRENCH.language, ignoreCase = true)) {
                list.add(cust.englishDescription)
            } else {
                list.add(cust.frenchDescription)
            }
        }
        // A new adapter is built on every emission and kept on the fragment as well as set on the
        // dropdown, so both reflect the latest response.
        fragment.arrayAdapterExtra = ArrayAdapter(
                activity,
                R.layout.item_boxed_dropdown,
                list
        ).apply {
            setDropDownViewResource(R.layout.item_boxed_dropdown_list)
        }
        val dropdown = fragment.binding.formSection.autoCompleteField
        dropdown.setAdapter(fragment.arrayAdapterExtra)
    }
}
