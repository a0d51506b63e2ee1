/*
 * Ties the loader's visibility to the loading flag. While loading, it makes the whole activity
 * window ignore touches with FLAG_NOT_TOUCHABLE; a false value hides the loader and clears the
 * flag.
 */
package app.notifyme.alerts

import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

class LoadingStateObserver(private val fragment: BankNotifyMeAlertsFragment) : Observer<Boolean>  {
    override fun onChanged(loading: Boolean) {
        val isLoading = loading!!
        fragment.binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) {
                // If the fragment has no activity, the window flags are left unchanged but the
                // loader still toggles.
                fragment.activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

    }
}
