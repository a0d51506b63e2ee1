/*
 * Handles the save button. It rebuilds the card id and email id lists from the selected preference
 * items, then starts either the per-card email update or the marketing opt-in update. When there
 * is nothing to send, it leaves the screen.
 */
package app.gardarel

import android.view.View
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment

class SaveClickListener(val fragment: MultiCardEmailPreferencesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment: MultiCardEmailPreferencesFragment = fragment
        val emailList = fragment.emailIds
        val cardIds = fragment.selectedCardIds
        if (cardIds.size > 0) {
            cardIds.clear()
        }
        if (emailList.size > 0) {
            emailList.clear()
        }
        val externalCardId = fragment.transientReferenceId!!
        // The current card goes first and only into cardIds, so cardIds is never empty here, while
        // emailList holds only the selected cards. Example: current card X with A and B selected
        // gives cardIds [X, A, B] and emailList [A, B].
        cardIds.add(externalCardId)
        val it = fragment.preferenceItems.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.isSelectedCard) {
                cardIds.add(item.cardTransientReference)
                emailList.add(item.cardTransientReference)
            }
        }
        // A non-empty email takes priority over the marketing flag. emailId, and emarketEnable
        // when it is reached, must be non-null, or the !! throws.
        if (fragment.emailId!!.length > 0) {
            if (emailList.size > 0) {
                fragment.setProgressVisible(true)
                val presenter: GardaRelViewModel = fragment.viewModel
                val email: String = fragment.emailId!!
                val ids = emailList.iterator()
                if (ids.hasNext()) {
                    // Only the first id starts a request; the whole emailList is passed along with
                    // it.
                    presenter.updateEmail(ids.next(), email, emailList)
                }
            } else {
                fragment.requireActivity().onBackPressed()
            }
        } else if (fragment.emarketEnable!!.length > 0) {
            if (cardIds.size > 0) {
                fragment.setProgressVisible(true)
                fragment.viewModel.updateMarketingOptInForAll(fragment.emarketEnable!!, cardIds)
            } else {
                fragment.requireActivity().onBackPressed()
            }
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}
