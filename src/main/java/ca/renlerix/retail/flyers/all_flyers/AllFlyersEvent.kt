package ca.renlerix.retail.flyers.all_flyers

import com.tortano.android.bellatec.Publication

/**
 * What the all-flyers screen reports to AllFlyersEventHandler.
 */
sealed class AllFlyersEvent {
    object Back : AllFlyersEvent()
    object StoreSelect : AllFlyersEvent()
    data class FlyerSelected(val attributes: Publication.Attributes) : AllFlyersEvent()
}
