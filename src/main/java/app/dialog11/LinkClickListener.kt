package app.dialog11

import android.view.View

/**
 * Link-text handler. Runs the callback first, then dismisses DialogHelper's current dialog.
 */
class LinkClickListener(val onLinkClick: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        onLinkClick.invoke()
        DialogHelper.dialog.dismiss()
    }
}
