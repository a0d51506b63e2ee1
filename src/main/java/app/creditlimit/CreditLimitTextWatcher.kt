package app.creditlimit

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
/**
 * Implementation of TextWatcher interface to monitor changes to the input
 */
class CreditLimitTextWatcher(
        /**
         * Fragment whose employment info validations run after each change
         */
        private val fragment: CreditLimitIncreaseFragment) : TextWatcher {

    /**
     * Hook into the afterTextChanged(..) method in the TextWatcher Interface
     */
    override fun afterTextChanged(editable: Editable?) {
        // Runs after every edit, including one that empties the field. The editable is not passed
        // on, so the validation does not receive the new text.
        fragment.empInfoValidations.validateMortgageInput()
    }

    /**
     * Left empty: validation runs only once a change has been applied.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
