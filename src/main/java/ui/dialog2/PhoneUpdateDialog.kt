package ui.dialog2

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.contactinfo2.PersonalInfoBackAction
import app.contactinfo2.PersonalInfoSaveAction
import app.screens2.ImageTextButtonBinding
import ca.renlerix.app.R

/**
 * The phone-update sheet of the phone numbers screen: its button runs save, its text opens the alert settings (back),
 * and its close icon runs onClose. Each click dismisses the sheet (the DialogHolder slot).
 */
fun DialogHolder.initiateDialog(
    activity: FragmentActivity,
    pageType: String?,
    onClose: () -> Unit,
    back: PersonalInfoBackAction,
    save: PersonalInfoSaveAction,
) {
    val root = activity.layoutInflater.inflate(R.layout.phone_update_sheet, null) as ConstraintLayout
    sheet = ImageTextButtonBinding(root, root.findViewById(R.id.phone_update_text),
        root.findViewById(R.id.phone_update_close), root.findViewById(R.id.phone_update_button))
    sheet.button.setOnClickListener(DialogCallbackListener(save))
    sheet.label.setOnClickListener(DialogActionListener(back))
    sheet.icon.setOnClickListener { onClose(); dialog.dismiss() }
    dialog = AlertDialog.Builder(activity).setView(root).create()
    dialog.show()
}
