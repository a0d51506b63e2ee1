package profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

/** The info icon beside the phone number tells why it is asked for. */
class InfoIconClickListener(private val fragment: CreateProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(R.string.create_profile_info_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
