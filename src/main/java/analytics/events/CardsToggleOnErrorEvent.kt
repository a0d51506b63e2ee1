package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

/**
 * The default value equals its key, so a default instance sends "brilator_on_error_Callus" as both
 * key and value.
 */
data class CardsToggleOnErrorEvent(
    val errorAddTemporaryCallUs: String = "brilator_on_error_Callus"
) : BaseEvent(
    TriangleEventType.BANK_LOCK_CARD.newRelicEventType,
    "brilator_cards_on_error"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            putString("brilator_on_error_Callus", errorAddTemporaryCallUs)
        }
}
