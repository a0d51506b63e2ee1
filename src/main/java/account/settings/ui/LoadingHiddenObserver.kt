/*
 * When the value is true, hides the loader and then shows the confirm dialog. A false value leaves
 * the screen unchanged.
 */
package account.settings.ui

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.account.settings.AccountSettingsFragment

class LoadingHiddenObserver(private val fragment: AccountSettingsFragment) : Observer<Boolean> {

    override fun onChanged(shouldClose: Boolean) {
        if (shouldClose) {
            fragment.binding.loaderView.visibility = View.GONE
            fragment.showConfirmDialog()
        }
    }
}
