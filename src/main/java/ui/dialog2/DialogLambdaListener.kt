/*
 * Click listener that runs a BackActionHandler and then dismisses the dialog stored in
 * DialogHolder.
 */
package ui.dialog2

import android.view.View
import app.payment2.BackActionHandler

class DialogLambdaListener(private val action: BackActionHandler): View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
        // This line is reached only if the action returns normally, and DialogHolder.dialog must
        // already be assigned.
        DialogHolder.dialog.dismiss()
    }
}
