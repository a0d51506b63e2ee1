package app.account2

import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto

class CardholderDialogObserver(val fragment: BaseNavFragment<*>, val kind: Int) :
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
                frag.showCardDetails(retrieveCardHolderInfo.fullName, frag.cardNumber.toString(),
                        frag.mRetrieveCardHolderInfo.lastCardRequestDate)
            }
            // Kind 1 served another version of ManageEmailPreferencesFragment (members it lacks); this version
            // observes with observers of its own, and every screen here passes kind 0.
            else -> Unit
        }
    }
}
