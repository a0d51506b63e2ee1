/*
 * Submits the e-statement choice when continue is tapped. After posting an analytics event, it
 * sends the customer number, application number and email to the enrolment repository. The status
 * is ENABLED when the checkbox is checked and OPERATIONAL otherwise. The combined callback drives
 * the loading state, and StatusCallback sets the success or failure flag.
 */
package norteto.confirmemail

import android.view.View
import app.callbacks.CallbackFactory
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages

class ContinueClickListener(val fragment: NorteToConfirmEmailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DashboardMessages.postText("cdp_enrolment_step4_continue_android", fragment.viewModel.analyticsEventBus)
        // A null or empty email sends nothing and shows no feedback, though the analytics event
        // has already been posted.
        if (!fragment.email.isNullOrEmpty()) {
            if (fragment.binding.checkBox.isChecked) {
                val viewModel = fragment.viewModel
                // A null customerNumber or applicationNumber throws NullPointerException here,
                // before any request starts.
                viewModel.norteToRepository.captureEStatement(
                    fragment.customerNumber!!,
                    fragment.applicationNumber!!,
                    fragment.email!!,
                    "ENABLED",
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<String>(viewModel.loading),
                        StatusCallback(viewModel)
                    ) as CallbackFactory.CompositeCallback<String>
                )
            } else {
                // Identical to the checked branch except for the status string.
                val viewModel = fragment.viewModel
                viewModel.norteToRepository.captureEStatement(
                    fragment.customerNumber!!,
                    fragment.applicationNumber!!,
                    fragment.email!!,
                    "OPERATIONAL",
                    CallbackFactory.combine(
                        CallbackFactory.loadingCallback<String>(viewModel.loading),
                        StatusCallback(viewModel)
                    ) as CallbackFactory.CompositeCallback<String>
                )
            }
        }
    }
}
