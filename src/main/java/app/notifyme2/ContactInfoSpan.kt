/*
 * A clickable, underlined text span on the alert settings screen. A tap dispatches a contact-info
 * analytics event and navigates to contact information entry, passing the reference id and the
 * enrolment state as text.
 */
package app.notifyme2

import analytics.events.NotifyMeAlertEvents
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ContactInfoSpan(val fragment: BankNotifyMeAlertSettingsFragment): ClickableSpan() {
    override fun onClick(textView: View) {

        // Throws ClassCastException if the fragment's view model is not a NotifyMeStartViewModel.
        val viewModel = fragment.viewModel as NotifyMeStartViewModel
        viewModel.analyticsEventBus.dispatchToOthers(
            NotifyMeAlertEvents("Triangle_NotifyMe_ContactInfo")
        )


        fragment.navController.navigate(
            ContactInformationEntryArgs(
                fragment.transientReferenceId!!,
                fragment.notifyMeEnrolmentState.toString()
            )
        )



    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }

}
