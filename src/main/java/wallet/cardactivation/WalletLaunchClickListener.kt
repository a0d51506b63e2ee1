/*
 * Opens the Wallet app when the package manager returns a launch intent for its package. When that
 * intent is null, a VIEW intent for the package's store page is started instead.
 */
package wallet.cardactivation

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

/** Opens the Wallet app when it is installed, otherwise its store page. */
class WalletLaunchClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val walletPackage = "com.google.android.apps.walletnfcrel"
        val launch = fragment.requireActivity().packageManager.getLaunchIntentForPackage(walletPackage)
        fragment.startActivity(launch ?: Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$walletPackage")))
    }
}
