package app.dialog2

import analytics.events2.SimpleLoyaltyEvent
import analytics2.AnalyticsEventBus
import androidx.fragment.app.DialogFragment

/**
 * The prompt shown over a bank screen; [reason] says why it is shown, and so what its dismiss
 * button (SignInDismissListener) does besides closing it.
 */
class SignInDialogFragment : DialogFragment() {
    enum class DismissReason { SIGN_IN, NBO, EMPLOYMENT_INFO }

    var reason: DismissReason? = null
    lateinit var analyticsEventBus: DismissEvents

    /** Reports the dismiss taps on the app's analytics bus. */
    class DismissEvents(private val bus: AnalyticsEventBus) {
        fun reportNboDismissClicked() = bus.post(SimpleLoyaltyEvent("nbo_dismiss_clicked"))

        fun reportEmploymentUpdateLaterClicked() = bus.post(SimpleLoyaltyEvent("employment_info_update_later_clicked"))
    }
}
