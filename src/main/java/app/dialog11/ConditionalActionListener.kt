/*
 * Click handler that runs the action only when enabled is true, then always dismisses
 * DialogHelper's dialog.
 */
package app.dialog11

import android.view.View

class ConditionalActionListener(val enabled: Boolean, val onAction: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (enabled) onAction()
        DialogHelper.dialog.dismiss()
    }
}
