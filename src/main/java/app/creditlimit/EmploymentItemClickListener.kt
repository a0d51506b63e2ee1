/*
 * Handles a pick from the job category dropdown by storing the chosen label on the fragment and
 * its validator, mapping the label back to the stored value of the matching customer response in
 * the current language, then revalidating and showing or hiding the free-text input depending on
 * whether the Other category was chosen.
 */
package app.creditlimit

import android.view.View
import android.widget.AdapterView
import model.EmploymentStatus
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import java.util.Locale

class EmploymentItemClickListener(private val fragment: CreditLimitIncreaseFragment) : AdapterView.OnItemClickListener {
    
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // parent is asserted non-null; the item's toString() is the displayed label, and that
        // label is what the response descriptions are compared against.
        val empItem = parent!!.getItemAtPosition(position).toString()

        fragment.jobCategory = empItem

        fragment.empInfoValidations.jobDescription = empItem

        val selectedJobCategory = fragment.empInfoValidations.jobDescription

        val customerResponses = fragment.customerResponses.orEmpty()

        if (customerResponses.isNotEmpty()) {

            // The French description is compared only under a French default locale, matching how
            // JobDescriptionObserver fills the list; the first match wins, and with no match
            // otherEmploymentDescription keeps its previous value.
            if (Locale.getDefault().language == Locale.FRENCH.language) {

                for (customerValue in customerResponses) {

                    if (customerValue.frenchDescription == selectedJobCategory) {

                        fragment.otherEmploymentDescription = customerValue.storedValue
                        break
                    }
                }
            } else {

                for (customerValue in customerResponses) {

                    if (customerValue.englishDescription == selectedJobCategory) {

                        fragment.otherEmploymentDescription = customerValue.storedValue
                        break
                    }
                }
            }
        }

        fragment.empInfoValidations.validateJobDescription(fragment.jobCategory)

        val jobCategory = fragment.jobCategory

        fragment.empInfoValidations.showJobDescriptionError("", true)

        // Choosing Other reveals the free-text field and sets isValidated to true, while any other
        // choice hides it and sets it to false; both errors are reset and the free-text field is
        // emptied either way.
        if (jobCategory == fragment.getString(EmploymentStatus.OTHER.empStatus)) {

            fragment.employmentStatusBinding.firstInputLayout.visibility = View.VISIBLE
            fragment.empInfoValidations.isValidated = true
        } else {

            fragment.employmentStatusBinding.firstInputLayout.visibility = View.GONE
            fragment.empInfoValidations.isValidated = false
        }

        fragment.empInfoValidations.showOtherError("", true)

        fragment.employmentStatusBinding.firstInput.text?.clear()
    }
}
