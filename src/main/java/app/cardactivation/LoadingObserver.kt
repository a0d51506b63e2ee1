/*
 * Turns a Boolean loading state into a blocking overlay: while loading, the whole window ignores
 * touches and the loader shows; when loading ends, both are undone and layout animation returns.
 */
package app.cardactivation

import android.animation.LayoutTransition
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import ca.renlerix.bank.cardactivation.BankCardActivationFragment

/**
 * Observer for the loading state of the Card Activation screen.
 */
class LoadingObserver(private val fragment: BankCardActivationFragment) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        if (isLoading) {
            // FLAG_NOT_TOUCHABLE on the activity window blocks every touch on the screen, not only
            // in this fragment, until the false branch clears it.
            fragment.requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            fragment.binding.contentLayout.layoutTransition = null //stop layout animation
            fragment.binding.loader.visibility = View.VISIBLE
        } else {
            fragment.binding.loader.visibility = View.GONE
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // A new LayoutTransition is needed because the loading branch set it to null; enabling
            // CHANGING also animates size changes inside contentLayout.
            fragment.binding.contentLayout.layoutTransition = LayoutTransition() //re-enable animation on layouts
            fragment.binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }
}
