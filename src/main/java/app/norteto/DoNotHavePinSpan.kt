/*
 * Clickable text span for the enrolment fragment. On tap, it records an analytics event through
 * the fragment's view model and then opens an information dialog built from the fragment's
 * strings. The span keeps the default link drawing but removes the underline.
 */
package app.norteto

import analytics.events.NorteToEvent
import app.dialog.AlertDialogHelper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment

class DoNotHavePinSpan(val fragment: NorteToEnrolFragment) : ClickableSpan() {
    /**
     * Expects fragment.viewModel to be an EnrolInfoViewModel; otherwise the cast throws before the
     * dialog opens.
     */
    override fun onClick(textView: View) {

        (fragment.viewModel as EnrolInfoViewModel)
            .analyticsEventBus
            .dispatch(NorteToEvent("cdp_donot_have_a_pin_android"))

        AlertDialogHelper.showDialog(
            fragment.requireActivity(),
            fragment.getString(R.string.cc_profile_dont_have_pin_card_number),
            fragment.getString(R.string.cc_profile_dont_have_pin_description),
            fragment.getString(R.string.cc_profile_help),
            "",
            R.drawable.ic_dialog_info,
            UnitSupplier() as () -> Unit,
            UnitSupplier() as () -> Unit)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
