/*
 * Works as a click callback that sends FlyerClickedEvent with the constructor's attributes to
 * onEvent, whatever attributes it is invoked with.
 */
package app.flyers.compose

import com.tortano.android.bellatec.Publication
import flyerevents.FlyerEvent

class FlyerClickAdapter(
    val attributes: Publication.Attributes,
    val onEvent: (FlyerEvent) -> Unit
) : (Publication.Attributes) -> Unit {
    override fun invoke(clickedAttributes: Publication.Attributes) {
        onEvent.invoke(FlyerEvent.FlyerClickedEvent(attributes))
    }
}
