/*
 * Shows the loading overlay while the flag is true and removes it from layout (GONE) when the flag
 * is false.
 */
package createid

import android.view.View
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class LoadingVisibilityObserver(private val fragment: CtcCreateIdFragment) : OneArgFunction<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
