/*
 * Shared holder for one dialog and toolbar binding; reading either before assignment throws.
 */
package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import app.resetpassword.bindings.ToolbarBinding

object DialogHolder {
    internal lateinit var dialog: AlertDialog
    internal lateinit var binding: ToolbarBinding
}
