package forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens the app's page in the store app, or on the web when no store app is installed.
 */
class OpenStoreClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val packageName = fragment.requireContext().packageName
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
