package app.flyers.compose

import com.tortano.android.bellatec.Publication

/** A flyer card's tap: hands the card's publication to the screen's action. */
class PublicationSelectAction(
    private val attributes: Publication.Attributes,
    private val onAction: (Publication.Attributes) -> Unit,
) : (Publication.Attributes) -> Unit {
    override fun invoke(clicked: Publication.Attributes) {
        onAction(attributes)
    }
}
