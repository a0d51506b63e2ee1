/*
 * Observes action results. Any non-null value navigates to the loyalty error destination and
 * passes regToken from the fragment's arguments. A null value is ignored, and the value's contents
 * are never used.
 */
package app.tfa

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dratabex.triangle.R.id as action

class ActionHandler(
    private val fragment: OtpVerificationFragment<*>
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result != null) {
            fragment.findNavController().navigate(
                action.loyalty_error,
                Bundle().apply {
                    putString("regToken", fragment.args.regToken)
                }
            )
        }
    }
}
