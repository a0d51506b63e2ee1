package app.account2

import androidx.lifecycle.Observer
import app.emailpreferences.ErrorDialogCallback
import app.listeners.FallbackReportCardDialog
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import dialog.CtcDialogBuilder

/**
 * kind 0 expects a ReportCardLostStolenFragment. Any other kind expects a
 * ManageEmailPreferencesFragment and a Boolean value.
 */
class FragmentResultObserver2(val fragment: BaseNavFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                // Any emission shows the failure dialog, including null, whatever the value holds.
                val reason = value as Int?
                val frag = obj as ReportCardLostStolenFragment
                // Each emission creates a new dialog and replaces the one stored on the fragment.
                frag.reportCardStolenFailureDialog = FallbackReportCardDialog(frag.requireContext(),
                        frag)
                frag.reportCardStolenFailureDialog.show()
                frag.reportCardStolenFailureDialog.setCanceledOnTouchOutside(false)
            }
            else -> {
                val frag = obj as ManageEmailPreferencesFragment
                val booleanValue = value as Boolean
                // Loading is hidden before either outcome. True leaves the screen; false builds
                // the error dialog and keeps it in ctaDialog.
                frag.setLoadingVisible(false)
                if (booleanValue) {
                    frag.requireActivity().onBackPressed()
                } else {
                    val builder = CtcDialogBuilder()
                    builder.layoutId = 2131558654
                    builder.heading = frag.getString(2132017946)
                    builder.clickableId = R.id.text_view_call_us
                    builder.clickableText = frag.getString(2132019826)
                    builder.imageId = 2131231456
                    builder.buttonText = frag.getString(2132018860)
                    builder.description = frag.getString(2132017944)
                    builder.listener = ErrorDialogCallback(frag)
                    frag.ctaDialog = builder.show(frag.requireActivity())
                }
            }
        }
    }
}
