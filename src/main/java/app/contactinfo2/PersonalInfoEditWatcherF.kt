/*
 * Watches a phone field in PersonalInformationFragment. After every edit it marks phoneTypeChanged
 * on the fragment and reruns validateAltPhone; the before and on change hooks do nothing.
 */
package app.contactinfo2

import android.text.Editable
import android.text.TextWatcher

import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PersonalInfoEditWatcherF(fragment: PersonalInformationFragment) : TextWatcher {
    private val fragment: PersonalInformationFragment = fragment

    /**
     * The flag is set first, so it already holds true by the time validateAltPhone runs.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.phoneTypeChanged = true
        fragment.personalInfoValidations.validateAltPhone()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

}
