package app.resetpassword.ui

import android.view.View
import ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment

class ProgressBarToggle(val fragment: ResetPasswordFragment) : (Boolean?) -> Unit {
    /**
     * A null value throws NullPointerException rather than hiding the bar.
     */
    override fun invoke(show: Boolean?) {
        // isLoading equals true means we show the progress bar
        val visibility = if (show!!) View.VISIBLE else View.GONE
        fragment.binding.loadingLayout.visibility = visibility
    }
}
