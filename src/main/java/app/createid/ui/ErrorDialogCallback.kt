package app.createid.ui

import app.dialog2.DialogListener
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorDialogCallback(val fragment: CoreCreateIdFragment<*>) : DialogListener() {

    override fun onPrimaryClick() {
        fragment.errorDialogFragment.dismiss()
    }

    override fun onSecondaryClick() {
        fragment.errorDialogFragment.dismiss()
    }
}
