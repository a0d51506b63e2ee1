package ca.renlerix.retail.common.data.networking.model

import androidx.lifecycle.MutableLiveData

/**
 * Navigation events that will either:
 *   - Start the OTP flow.
 *   - Finish the OTP flow.
 */
object OtpNavigationEvents {
    /**
     * LiveData keeps only the latest event and replays it to new observers.
     */
    val navigationEvents: MutableLiveData<OtpNavigationEvent> = MutableLiveData()
}
