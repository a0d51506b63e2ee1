/*
 * Extension that routes the activity's back presses to a given lambda while this fragment's view
 * exists.
 */
package app.ui.base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

inline fun Fragment.addBackPressCallback(crossinline onBackPressed: () -> Unit) {
    // Tied to viewLifecycleOwner, so it may be called only once the view exists. The callback is
    // removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    })
}
