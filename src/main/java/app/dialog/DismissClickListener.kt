package app.dialog

import android.view.View

/**
 * A reusable click listener for dismissing a dialog after performing a custom action.
 *
 * @param action Callback function to execute when the view is clicked.
 */
class DismissClickListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
        // Dismisses the dialog last assigned in AlertDialogHelper, which may not be the dialog
        // holding this view.
        AlertDialogHelper.dialog.dismiss()
    }
}
