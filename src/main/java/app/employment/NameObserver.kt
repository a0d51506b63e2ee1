package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Listens for changes in the name field.
 */
class NameObserver(private val f: EmploymentInfoFragment) : Observer<String> {
    override fun onChanged(text: String) {
        f.empInfoValidations.validateNameValue(text)
    }
}
