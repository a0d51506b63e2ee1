/*
 * Re-runs the employment fragment's monthly income validation after each completed edit of the
 * watched field; the before and during hooks are empty.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonthlyIncomeInputWatcher(val fragment: EmploymentInfoFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * TextWatcher fires for programmatic setText as well as typing, so prefilled text is validated
     * too.
     */
    override fun afterTextChanged(editable: Editable?) {
        fragment.empInfoValidations.validateMonthlyIncomeInput()
    }
}
