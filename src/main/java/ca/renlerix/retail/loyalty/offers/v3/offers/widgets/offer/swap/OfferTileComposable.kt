package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.ui.text.AnnotatedString

/** The swap intro's tap handler: a tap on the "how it works" link (its string annotation) runs [onClick]. */
internal class OfferTileComposable(
    private val text: AnnotatedString,
    private val onClick: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        if (text.getStringAnnotations(offset, offset).isNotEmpty()) onClick()
    }
}
