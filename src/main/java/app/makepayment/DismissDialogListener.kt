/*
 * Dismisses the referenced dialog on either confirm or cancel; nothing happens while the reference
 * is still empty.
 */
package app.makepayment

import app.dialog9.DialogActionListener
import app.dialog9.OfferSource
import kotlin.jvm.internal.Ref

class DismissDialogListener(
    val dialogRef: Ref.ObjectRef<OfferSource?>
) : DialogActionListener() {

    override fun onConfirm() {
        dialogRef.element?.dismiss()
    }

    override fun onCancel() {
        dialogRef.element?.dismiss()
    }
}
