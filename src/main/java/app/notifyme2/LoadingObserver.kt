/*
 * Follows a loading flag. While it is true, the fragment's lottieErrorView is shown and
 * FLAG_NOT_TOUCHABLE is set on the activity window, so the screen takes no touches. When it turns
 * false, the view is hidden and the flag is cleared.
 */
package app.notifyme2

import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class LoadingObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Expects a Boolean; null or another type makes the cast throw.
        val isLoading = it as Boolean
        val loadingView = fragment.binding.lottieErrorView

        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE)
            
            // getActivity returns null when the fragment is not attached; then only the window
            // flag step is skipped, and the view's visibility still changes.
            val activity = fragment.getActivity()
            if (activity != null) {
                val window = activity.getWindow()
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        } else {
            loadingView.setVisibility(View.GONE)

            val activity = fragment.getActivity()
            if (activity != null) {
                val window = activity.getWindow()
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }
    }
}
