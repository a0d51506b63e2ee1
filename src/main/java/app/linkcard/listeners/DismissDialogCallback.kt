/*
 * Dialog listener that dismisses the fragment's current navigator on either button, and does
 * nothing if none is stored.
 */
package app.linkcard.listeners

import app.dialog2.DialogListener
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class DismissDialogCallback(private val fragment: LinkCardFragment) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.navigator?.dismiss()
    }

    override fun onSecondaryClick() {
        fragment.navigator?.dismiss()
    }
}
