package flyerevents

import com.tortano.android.bellatec.Publication

/**
 * What the flyer cards and headers report to their screen: a flyer was picked, "see all" or "change store" was tapped.
 */
sealed class FlyerEvent {
    data class FlyerClickedEvent(val attributes: Publication.Attributes) : FlyerEvent()
    object SeeAllEvent : FlyerEvent()
    object ChangeStoreEvent : FlyerEvent()
}
