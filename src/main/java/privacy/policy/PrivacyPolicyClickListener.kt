/*
 * Handles a click in one of two ways chosen by the action code: action zero opens the privacy
 * policy PDF from a PrivacyPolicyFragment, and any other code dismisses a dialog. The target is
 * held as a broad listener type and cast to the concrete class that each action needs.
 */
package privacy.policy

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment
import java.util.Locale

class PrivacyPolicyClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_PRIVACY_POLICY -> {
                // The cast sits outside the try, so a non-fragment target throws here. Other
                // actions require a dialog.
                val fragment = target as PrivacyPolicyFragment
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The URI joins the legal base URL with the privacy string formatted with the
                    // upper-cased device language, so an English device passes "EN".
                    intent.setDataAndType(
                        Uri.parse(
                            fragment.getString(R.string.legal_url) +
                                fragment.getString(
                                    R.string.legal_privacy,
                                    Locale.getDefault().language.uppercase(Locale.getDefault())
                                )
                        ),
                        "application/pdf"
                    )
                    fragment.requireContext().startActivity(intent)
                } catch (ex: Exception) {
                    // Starting an activity that nothing can handle throws, and any such exception
                    // ends here with a long toast instead of a crash.
                    Toast.makeText(
                        fragment.context,
                        "Your device doesn't have a supporting browser to view this file.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // The report-card failure dialog's done button closes that dialog.
                (target as DialogInterface).dismiss()
            }
        }
    }

    companion object {
        private const val ACTION_PRIVACY_POLICY = 0
    }
}
