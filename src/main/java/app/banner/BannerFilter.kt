/*
 * Keeps a banner item when its getBanner() text contains text, ignoring case.
 */
package app.banner

import benefits.partner.BannerType as BannerItem

class BannerFilter(val text: String) : Function1<BannerItem, Boolean> {
    override fun invoke(value: BannerItem): Boolean = value.getBanner().contains(text, true)

}
