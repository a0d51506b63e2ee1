package app.loyalty.linksuccess

import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel

/**
 * Base for the link-success view models: a loading state and the result of finishing the link.
 */
abstract class LoyaltyCardLinkSuccessViewModel protected constructor() : BaseViewModel(null) {
    /** True while the screen's request runs. */
    val liveEvent = MutableLiveData<Boolean>()

    /** True once the linked card is set up for the member. */
    val linkCardResult = MutableLiveData<Boolean>()
}
