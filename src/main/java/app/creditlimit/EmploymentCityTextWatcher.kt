/*
 * Revalidates the employer city input through the fragment's empInfoValidations after every edit;
 * the two earlier callbacks are left empty, so validation runs once per change, on the final text.
 */
package app.creditlimit

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmploymentCityTextWatcher(private val fragment: CreditLimitIncreaseFragment) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.empInfoValidations.validateCityInput()
    }
}
