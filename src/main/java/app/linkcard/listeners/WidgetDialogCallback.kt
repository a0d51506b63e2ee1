/*
 * Closes the success dialog on its primary button and then starts authorization through the
 * fragment's widget contract; the secondary button does nothing.
 */
package app.linkcard.listeners

import app.dialog2.DialogListener
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class WidgetDialogCallback(private val fragment: LinkCardFragment) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.navigator?.dismiss()
        fragment.widgetContract.launchAuthorization(fragment.requireActivity())
    }

    override fun onSecondaryClick() {}
}
