/*
 * Watches a phone field in PersonalInformationFragment. After every edit it marks phoneTypeChanged
 * on the fragment and reruns validatePhone; the before and on change hooks do nothing.
 */
package app.contactinfo2

import android.text.Editable
import android.text.TextWatcher

import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PersonalInfoEditWatcherE(fragment: PersonalInformationFragment) : TextWatcher {
    private val fragment: PersonalInformationFragment = fragment

    /**
     * Also fires when the text is set from code, so the flag is raised even if the new value
     * equals the old one.
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.phoneTypeChanged = true
        fragment.personalInfoValidations.validatePhone()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

}
