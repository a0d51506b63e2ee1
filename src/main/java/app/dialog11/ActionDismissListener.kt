/*
 * Click handler that runs the given action, then dismisses DialogHelper's shared dialog.
 */
package app.dialog11

import android.view.View

class ActionDismissListener(val onAction: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        onAction.invoke()
        DialogHelper.dialog.dismiss()
    }
}
