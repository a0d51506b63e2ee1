package app.dialog11

import android.view.View

/**
 * Same order as ButtonDismissListener. It is attached to SimpleDialogHelper's close icon.
 */
class ImageDismissListener(val onAction: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        onAction()
        SimpleDialogHelper.dialog.dismiss()
    }
}
