/*
 * Turns a Braze CaptionedImageCard into CttInterruptData, deriving clickType from the URL and
 * web-view flag and reading the two button labels from the card's extras.
 */
package ui.cttinterrupt

import com.braze.models.cards.CaptionedImageCard

internal object CttInterruptMapper {

    fun toCttInterruptData(source: CaptionedImageCard): CttInterruptData {
        return CttInterruptData(
                offerTitle = source.title,
                description = source.description,
                clickDestination = source.url.orEmpty(),
                clickType = when {
                    // A missing URL means doNothing, which together with the null redirectUrl
                    // keeps the dialog's action buttons hidden.
                    source.url == null -> "doNothing"
                    source.openUriInWebView -> "intURL"
                    else -> "extURL"
                },
                imageUrl = source.imageUrl,
                cancelButtonText = source.extras["cancel_btn_text"] as String?,
                redirectButtonText = source.extras["redirect_btn_text"] as String?,
                redirectUrl = source.url,
                id = source.id
        )
    }
}
