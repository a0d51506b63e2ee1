/*
 * Dialog click handler that asks the manager to show the good-news confirmation message.
 */
package ca.renlerix.retail.common.feedback

import android.content.DialogInterface

class FeedbackYesListener(private val manager: FeedbackManager) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        manager.showConfirmation(true)
    }
}
