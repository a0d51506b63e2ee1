package banner

import app.offerenums.BannerType
import ca.renlerix.retail.loyalty.offers.R

/** The shop page of each banner whose activated offers link to shopping; 0 for any other banner. */
object BannerResources {
    fun resIdFor(banner: String): Int = when (BannerType.fromValue(banner)) {
        BannerType.CTR -> R.string.banner_shop_url_ctr
        BannerType.SC -> R.string.banner_shop_url_sc
        BannerType.SPC -> R.string.banner_shop_url_spc
        BannerType.MRK -> R.string.banner_shop_url_mrk
        else -> 0
    }
}
