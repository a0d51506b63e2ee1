/*
 * Opens the phone dialer prefilled with the text of the locked dialog's contact view. ACTION_DIAL
 * only fills in the number, and the user still places the call.
 */
package app.changepin

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat

class DialContactClickListener(val dialog: ChangePinLockedDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val uri = Uri.parse("tel:${dialog.contactNumber.text}")
        val callIntent = Intent(Intent.ACTION_DIAL, uri)
        ContextCompat.startActivity(dialog.context, callIntent, null)
    }
}
