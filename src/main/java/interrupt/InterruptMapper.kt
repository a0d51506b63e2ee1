package interrupt

import com.braze.models.cards.CaptionedImageCard
import ui.cttinterrupt.CttInterruptData

/**
 * Turns a dashboard interrupt content card into what the interrupt dialog shows: the card's own
 * title, text, image, link and id, and the dialog's click type, destination and button texts from
 * the card's extras under the same names.
 */
object InterruptMapper {

    @JvmStatic
    fun toInterruptData(card: CaptionedImageCard): CttInterruptData {
        val extras = card.extras
        return CttInterruptData(
            offerTitle = card.title,
            description = card.description,
            clickDestination = extras["clickDestination"] ?: card.url.orEmpty(),
            clickType = extras["clickType"] ?: "doNothing",
            imageUrl = card.imageUrl,
            cancelButtonText = extras["cancelButtonText"],
            redirectButtonText = extras["redirectButtonText"],
            redirectUrl = card.url,
            id = card.id,
        )
    }
}
