package app.account2

import androidx.lifecycle.Observer
import app.dialogs.CtcAlertDialogBuilder
import app.emailpreferences.LoginRedirectDialogCallback
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

class CardholderDialogObserver(val fragment: BaseNavFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        val kind = this.kind
        val obj = fragment
        when (kind) {
            0 -> {
                // The cardholder is stored on the fragment first, because showCardDetails reads
                // lastCardRequestDate back from the stored field.
                val frag = obj as ReportCardLostStolenFragment
                val retrieveCardHolderInfo = value as RetrieveCardholderDto
                frag.mRetrieveCardHolderInfo = retrieveCardHolderInfo
                frag.showCardDetails(retrieveCardHolderInfo.fullName, frag.cardNumber,
                        frag.mRetrieveCardHolderInfo.lastCardRequestDate)
            }
            else -> {
                val frag = obj as ManageEmailPreferencesFragment
                // Only true shows the dialog; null or a non-Boolean value makes the cast throw.
                val shouldShowDialog = value as Boolean
                if (shouldShowDialog) {
                    val builder = CtcAlertDialogBuilder()
                    builder.layoutId = 2131558654
                    builder.heading = frag.getString(2132018992)
                    builder.imageUrl = 2131231456
                    builder.buttonText = frag.getString(2132018860)
                    builder.description = frag.getString(2132018839)
                    builder.listener = LoginRedirectDialogCallback(frag)
                    val ctaDialog = builder.show(frag.requireActivity())
                    frag.eventHandler = ctaDialog
                    // Made non-cancelable so back and outside touches do not close it.
                    ctaDialog.setCancelable(false)
                }
            }
        }
    }
}
