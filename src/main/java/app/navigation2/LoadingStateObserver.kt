/*
 * Shows a Boolean loading state on the PIN entry screen. While the value is true, it blocks
 * touches on the whole window, shows the loading view and disables the PIN input; when it is
 * false, it reverses each step. The kind passed at construction picks the behaviour, and every
 * kind other than 0 ignores each value.
 */
package app.navigation2

import android.animation.LayoutTransition
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment

/**
 * Kind 0 requires the PIN entry fragment.
 */
class LoadingStateObserver(val owner: BaseNavFragment<*>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val typedFragment: NorteToPinEntryFragment = owner as NorteToPinEntryFragment
                // A null or non-Boolean value fails this cast, so the observed LiveData must carry
                // only Booleans.
                val isLoading = value as Boolean
                if (isLoading) {
                    typedFragment.requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // Layout animation is switched off while the loading view appears, then
                    // rebuilt with CHANGING enabled, because LayoutTransition leaves that type off
                    // by default.
                    typedFragment.binding.pinLayout.layoutTransition = null
                    typedFragment.binding.loadingView.visibility = View.VISIBLE
                } else {
                    typedFragment.binding.loadingView.visibility = View.GONE
                    typedFragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    typedFragment.binding.pinLayout.layoutTransition = LayoutTransition()
                    typedFragment.binding.pinLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                }
                typedFragment.binding.pinInput.isEnabled = !isLoading
            }
            else -> {
                // No screen builds another kind.
            }
        }
    }
}
