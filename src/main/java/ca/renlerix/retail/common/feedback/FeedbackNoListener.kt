/*
 * Dialog click handler that asks the manager to show the improvement-seeking confirmation message.
 */
package ca.renlerix.retail.common.feedback

import android.content.DialogInterface

class FeedbackNoListener(private val manager: FeedbackManager) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        manager.showConfirmation(false)
    }
}
