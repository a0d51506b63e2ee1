/*
 * Collects dialog settings in mutable fields. On show, it packs them into an arguments Bundle for
 * a new AlertDialogHost, attaches the listener and shows the dialog in a back-stacked transaction
 * tagged CtcDialogFragment. Fields must be set before show, since later changes do not reach the
 * shown dialog.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DialogBuilder() {
    var heading: String? = null
    var dialogSubHeading : String? = null

    var clickableId : Int = 0
    var clickableText : String? = null

    var description: String? = null
    var layoutId: Int = 0
    var imageUrl: Int = 0
    var buttonText: String? = null
    var buttonTitle: String? = null
    /**
     * Set on the dialog directly rather than through the Bundle, so it is not part of the
     * arguments; when null, the dialog's listener is left unset.
     */
    var listener: DialogListener? = null
    var showCloseIcon: Boolean = false

    fun show(context: FragmentActivity): AlertDialogHost {
        val transaction =  context.supportFragmentManager.beginTransaction()
        val alertDialogHost = AlertDialogHost()
        transaction.addToBackStack( null)

        val args = Bundle().apply {
            putString("buttonText", buttonText)
            putString("buttonTitle", buttonTitle)
            putInt("layoutID", layoutId)
            putString("dialogDescription", description)
            putString("dialogHeading", heading)
            putString("dialogSubHeading", dialogSubHeading)
            putInt("dialogClickableID", clickableId)
            putString("dialogClickableText", clickableText)
            // screenTag is always stored as null.
            putString("screenTag", null)
            putInt("imageUrl", imageUrl)
            putBoolean("showCloseIcon", showCloseIcon)
        }

        alertDialogHost.arguments = args
        listener?.let {
            alertDialogHost.listener = it
        }
        alertDialogHost.show(transaction, "CtcDialogFragment")
        return alertDialogHost
    }
}
