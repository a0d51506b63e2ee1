/*
 * Shows the loader while loading and hides it otherwise, passing the same flag to
 * setWindowFlagEnabled so the window flag tracks the loader.
 */
package account.settings.ui

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class LoadingStateObserver(private val fragment: AccountSettingsFragment) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        fragment.binding.loaderView.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        fragment.setWindowFlagEnabled(isLoading)
    }
}
