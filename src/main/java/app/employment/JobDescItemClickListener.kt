/*
 * Reacts to a pick in the job description list by recording the chosen text on the fragment and
 * its validations. It looks up the matching customer entry in the current locale's language to set
 * otherEmployerValue. It then shows the free-text "other" input only for the Other status and
 * resets both related errors. NextButtonClickListener later reads the isValidated flag set here.
 */
package app.employment

import android.view.View
import android.widget.AdapterView
import model.EmploymentStatus
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.bank.employment_info.repository.model.CustomerResponse
import java.util.Locale

/**
 * Listener for job description item click.
 */
class JobDescItemClickListener(private val f: EmploymentInfoFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The picked item's text becomes both employerName and the validations' jobDescription, so
        // both always hold the same value after a pick.
        f.employerName = parent.getItemAtPosition(position).toString()
        f.empInfoValidations.jobDescription = f.employerName
        val selectedItem = f.empInfoValidations.jobDescription
        val customers: List<CustomerResponse> = f.customers.orEmpty()
        // With a null or empty customer list, otherEmployerValue keeps its previous value.
        if (customers.size > 0) {
            // French locales match on frenchDescription and all others on englishDescription; the
            // first match wins, and no match leaves otherEmployerValue unchanged.
            if (Locale.getDefault().language == Locale.FRENCH.language) {
                for (customerResponse in customers) {
                    if (customerResponse.frenchDescription == selectedItem) {
                        f.otherEmployerValue = customerResponse.storedValue
                        break
                    }
                }
            } else {
                for (customerResponse in customers) {
                    if (customerResponse.englishDescription == selectedItem) {
                        f.otherEmployerValue = customerResponse.storedValue
                        break
                    }
                }
            }
        }
        val empStatus = f.employerName
        f.empInfoValidations.showJobDescriptionError("", true)
        // isValidated is true only while the Other input is visible, which makes the next-button
        // check validate that field.
        if (empStatus == f.getString(EmploymentStatus.OTHER.empStatus)) {
            f.binding.formSection.firstInputLayout.visibility = View.VISIBLE
            f.empInfoValidations.isValidated = true
        } else {
            f.binding.formSection.firstInputLayout.visibility = View.GONE
            f.empInfoValidations.isValidated = false
        }
        f.empInfoValidations.showOtherError("", true)
        // The other input is cleared on every pick, so switching away from Other and back starts
        // it empty.
        f.binding.formSection.firstInput.text?.clear()
    }
}
