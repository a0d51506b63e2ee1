/*
 * Supplies the landing carousel's four items and turns UI actions into a shared stream that the
 * screen's host collects. The composable calls onEvent, which emits the action on a coroutine; a
 * collector of events then decides what to do. trackSignInSource separately reports the chosen
 * sign-in path to the analytics bus.
 */
package ca.renlerix.retail.landing

import analytics2.AnalyticsEventBus
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.analytics.event.dratabex.ChooseLoginTriageEvent
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent
import app.connectivity.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import net.dralafen.NetworkLiveData
import app.prefs.AppPreferences
import app.valueprop.ValueProp

class LandingViewModel(
    val cttUserSettings: AppPreferences,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData
) : BaseViewModel(connectivityLiveData) {

    /**
     * The list of [ValueProp] items for the carousel.
     */
    val carouselItems = listOf(
        ValueProp(
            imageRes = R.drawable.img_post_your_job,
            mainTextRes = R.string.txt_land_post_job_title,
            endTextRes = R.string.txt_land_post_job_desc
        ),
        ValueProp(
            imageRes = R.drawable.img_save_everywhere,
            mainTextRes = R.string.txt_land_save_everywhere_title,
            endTextRes = R.string.txt_land_save_everywhere_desc
        ),
        ValueProp(
            imageRes = R.drawable.img_connect_chat,
            mainTextRes = R.string.txt_land_connect_chat_title,
            endTextRes = R.string.txt_land_connect_chat_desc
        ),
        ValueProp(
            imageRes = R.drawable.img_book_appointments,
            mainTextRes = R.string.txt_land_book_appointments_title,
            endTextRes = R.string.txt_land_book_appointments_desc
        )
    )

    /**
     * Built with no replay and no extra buffer, so emit suspends until every current subscriber
     * has taken the action, and an action emitted while nobody collects is lost.
     */
    private val eventFlow = MutableSharedFlow<LandingAction>()
    /**
     * A read-only view, so actions can enter the stream only through onEvent.
     */
    val events = eventFlow.asSharedFlow()

    /**
     * Allows the UI to interact with the view model by sending an action.
     * @param action The action to perform.
     */
    fun onEvent(action: LandingAction) {
        // Launching in viewModelScope lets click lambdas call onEvent without suspending; pending
        // emissions are cancelled when the view model is cleared.
        viewModelScope.launch {
            eventFlow.emit(action)
        }
    }

    fun trackSignInSource(signInSource: String) {
        // A ChooseLoginTriageEvent is dispatched for every source, always before any onboarding
        // event.
        val event = ChooseLoginTriageEvent(signInSource)
        analyticsEventBus.dispatch(event)

        // Only the exact strings "triangle" and "registration" add an OnboardingEvent, with the
        // steps loyalty_signin and loyalty_signup; any other value sends just the triage event.
        when (signInSource) {
            "triangle" -> {
                analyticsEventBus.dispatch(
                    OnboardingEvent(
                        onboardingStep = "loyalty_signin"
                    )
                )
            }
            "registration" -> {
                analyticsEventBus.dispatch(
                    OnboardingEvent(
                        onboardingStep = "loyalty_signup"
                    )
                )
            }
        }
    }
}
