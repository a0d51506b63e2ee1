/*
 * Stops the loading indicator and shows the generic error dialog for each emitted error; the
 * emitted text is ignored and the fixed error_description string is shown.
 */
package app.rewards

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/**
 * Hides the loading view and shows the generic error message
 */
class TncErrorObserver(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) : Observer<String> {
    override fun onChanged(message: String) {
        fragment.binding.progressBar.visibility = View.GONE
        val errorDescription = fragment.getString(R.string.error_description)
        fragment.showErrorDialog(errorDescription)
    }
}
