/*
 * Defines a closed set of ten button looks for offer actions, each fixing an optional icon, a
 * label and three colour resources, plus one shared bold body text style. Callers pick one object
 * per offer state and read its resource IDs, and no object holds mutable state. In every object
 * colorRes and backgroundColorRes name the same colour, so changing only one of them would make
 * the pair differ.
 */
package app.offer

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.renlerix.retail.common.R
import app.compose.semantics.TextType as TextStyle

/**
 * iconRes defaults to null, yet every object passes it explicitly. GetOffer and SwapUnavailable
 * pass null, so whatever draws these buttons must handle a missing icon.
 */
sealed class OfferButtonStyle(
    @DrawableRes val iconRes: Int? = null,
    @StringRes val labelRes: Int,
    @ColorRes val colorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
) {
    /**
     * Not a constructor parameter, so all ten styles share BODY_BOLD, and giving one style its own
     * text style would need a new parameter.
     */
    val textStyle = TextStyle.BODY_BOLD

    data object GetOffer : OfferButtonStyle(
        iconRes = null,
        labelRes = R.string.rds_get_offer,
        colorRes = R.color.carrot_red_cta2,
        backgroundColorRes = R.color.carrot_red_cta2,
        textColorRes = R.color.carrot_white,
    )

    /**
     * Same icon and colours as ActivateOnDetail and ActivateAll; the three differ only in their
     * label string.
     */
    data object Activate : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_outline_button_plus,
        labelRes = R.string.activate,
        colorRes = R.color.carrot_neutral_primary,
        backgroundColorRes = R.color.carrot_neutral_primary,
        textColorRes = R.color.carrot_white,
    )

    data object ActivateOnDetail : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_outline_button_plus,
        labelRes = R.string.activate_on_offer_detail,
        colorRes = R.color.carrot_neutral_primary,
        backgroundColorRes = R.color.carrot_neutral_primary,
        textColorRes = R.color.carrot_white,
    )

    /**
     * Activated and Redeemed are the status looks, with primary text on a white fill, whereas the
     * action looks put white text on a coloured fill.
     */
    data object Activated : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_checked_circle,
        labelRes = R.string.activated,
        colorRes = R.color.carrot_white,
        backgroundColorRes = R.color.carrot_white,
        textColorRes = R.color.carrot_text_primary,
    )

    data object Redeemed : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_redeemed,
        labelRes = R.string.redeemed,
        colorRes = R.color.carrot_white,
        backgroundColorRes = R.color.carrot_white,
        textColorRes = R.color.carrot_text_primary,
    )

    data object Swap : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_swap_arrow,
        labelRes = R.string.swap,
        colorRes = R.color.carrot_red_cta2,
        backgroundColorRes = R.color.carrot_red_cta2,
        textColorRes = R.color.carrot_white,
    )

    data object ActivateAll : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_outline_button_plus,
        labelRes = R.string.activate_all,
        colorRes = R.color.carrot_neutral_primary,
        backgroundColorRes = R.color.carrot_neutral_primary,
        textColorRes = R.color.carrot_white,
    )

    /**
     * The only status look with no icon, shown as primary text on a white fill.
     */
    data object SwapUnavailable : OfferButtonStyle(
        iconRes = null,
        labelRes = R.string.swap_unavailable,
        colorRes = R.color.carrot_white,
        backgroundColorRes = R.color.carrot_white,
        textColorRes = R.color.carrot_text_primary,
    )

    /**
     * ShopNow and ShopNowOnDetail differ only in label, and both put red CTA text on a grey fill.
     */
    data object ShopNow : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_circular_button_arrow,
        labelRes = R.string.shop_now,
        colorRes = R.color.carrot_mke_gray_text,
        backgroundColorRes = R.color.carrot_mke_gray_text,
        textColorRes = R.color.carrot_red_cta2,
    )

    data object ShopNowOnDetail : OfferButtonStyle(
        iconRes = R.drawable.rds_ic_circular_button_arrow,
        labelRes = R.string.shop_now_plural,
        colorRes = R.color.carrot_mke_gray_text,
        backgroundColorRes = R.color.carrot_mke_gray_text,
        textColorRes = R.color.carrot_red_cta2,
    )
}
