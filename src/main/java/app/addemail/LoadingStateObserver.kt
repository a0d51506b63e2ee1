package app.addemail

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment

/**
 * Shows or hides the loading layout following the loading state.
 */
class LoadingStateObserver(val fragment: NorteToAddEmailFragment) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // GONE rather than INVISIBLE, so the hidden loading layout takes no space.
        fragment.binding.ctbLoadingLayout.visibility =
            if (value) View.VISIBLE else View.GONE
    }
}
