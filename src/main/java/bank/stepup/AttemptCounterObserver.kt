/*
 * Turns an integer result code from the step-up flow into feedback on the fragment. The value 900
 * counts one failed attempt, and any other value shows the fragment's generic error dialog. On 900
 * it clears the fragment's incorrectCode flag and increments the fragment's retryCount, so the
 * count survives between emissions only as long as that fragment instance does. Once the count
 * passes the limit, a blocked-access dialog is shown and the method returns. Otherwise a long
 * custom toast is shown, placed from the top by an amount worked out from the theme's action bar
 * height.
 */
package bank.stepup

import ca.renlerix.app.R
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import util.DimensionConverter
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment
import app.stepup.StepUpAuthDialog

class AttemptCounterObserver(private val fragment: StepUpAuthFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        if (t == 900) {
            fragment.incorrectCode = false
            // Starting from 0, the first three 900 emissions raise the count to 1, 2 and 3 and
            // show the toast; the fourth makes it 4 and takes the blocked branch.
            fragment.retryCount++
            // More than three failed attempts block access
            if (fragment.retryCount > 3) {
                // The dialog is stored on the fragment and not kept locally, and the fragment is
                // passed as its listener, so the fragment receives the button actions.
                fragment.setUpAuthErrorDialog =
                    StepUpAuthDialog(
                        context = fragment.requireContext(),
                        title = fragment.getString(R.string.access_blocked_title),
                        message = fragment.getString(R.string.access_blocked_message_this),
                        buttonText = fragment.getString(R.string.request_another_code),
                        secondaryMessage = fragment.getString(R.string.try_again),
                        linkEnabled = false,
                        stepUpAuthListener = fragment,
                    )
                fragment.setUpAuthErrorDialog.show()
                // This is set after show(), so a tap outside the dialog does not dismiss it and
                // the user must use one of its buttons.
                fragment.setUpAuthErrorDialog.setCanceledOnTouchOutside(false)
                // Returning here means the attempts toast is never shown together with the blocked
                // dialog.
                return
            }

            val message = fragment.getString(R.string.you_have_three_attempts)
            val activity = fragment.requireActivity()
            val tv = TypedValue()
            // The theme's actionBarSize attribute is resolved to whole pixels for this display; a
            // theme that does not define it gives 0, which leads to the smaller-bar branch below.
            val actionBarHeight =
                if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    TypedValue.complexToDimensionPixelSize(tv.data, activity.resources.displayMetrics)
                } else {
                    0
                }

            val toast = Toast(activity)
            val layout =
                LayoutInflater
                    .from(activity)
                    .inflate(
                        ca.renlerix.retail.common.utils.R.layout.custom_toast,
                        null,
                    )
            // The message goes into the inflated layout's own TextView, so custom_toast must
            // contain a view with the id message.
            layout.findViewById<TextView>(R.id.message).text = message
            // Offset the toast below the action bar
            if (actionBarHeight > 160) {
                // For a bar of 168 px the offset passed to convert is 72 × 1.68 + 168 = 288.96.
                toast.setGravity(
                    Gravity.TOP or Gravity.FILL_HORIZONTAL,
                    0,
                    DimensionConverter.convert(72 * ((actionBarHeight / 100f) * 1) + actionBarHeight),
                )
            } else {
                // For a bar of 144 px the offset passed to convert is 80 × 1.44 + 144 = 259.2; a
                // bar of 0 gives 0.
                toast.setGravity(
                    Gravity.TOP or Gravity.FILL_HORIZONTAL,
                    0,
                    DimensionConverter.convert(80 * ((actionBarHeight / 100f) * 1) + actionBarHeight),
                )
            }
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        } else {
            // Any value other than 900 reaches here, including codes that ErrorDialogObserver
            // handles on its own.
            fragment.showGenericErrorDialog()
        }
    }
}
