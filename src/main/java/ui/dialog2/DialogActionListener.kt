/*
 * Click listener that runs a PersonalInfoBackAction and then dismisses the dialog stored in
 * DialogHolder.
 */
package ui.dialog2

import android.view.View
import app.contactinfo2.PersonalInfoBackAction

class DialogActionListener(private val action: PersonalInfoBackAction): View.OnClickListener {
    override fun onClick(v: View?) {
        // The action runs first, so if it throws, the dialog stays open.
        action.invoke()
        DialogHolder.dialog.dismiss()
    }
}
