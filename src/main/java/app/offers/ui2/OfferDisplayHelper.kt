/*
 * Turns offer data into display values: localized expiry text, plus logo or icon drawables for
 * each banner type. Expiry text is picked per OfferExpiryStatus case from string resources. Only
 * the explicit-date case formats a date, using the default locale's date order.
 */
package app.offers.ui2

import android.content.Context
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import com.newrelic.agent.android.instrumentation.Instrumented
import app.offerenums.BannerType
import java.text.SimpleDateFormat
import java.util.Locale

@Instrumented
object OfferDisplayHelper {
    @JvmStatic
    fun getExpiryText(context: Context, expiry: OfferExpiryStatus): String {
        // The default locale is read on every call, so a language change takes effect on the next
        // call.
        val locale = Locale.getDefault()
        // French gets day-first order and every other language month-first, so the same date
        // prints with its first two fields swapped.
        val format = if (locale.language == Locale.FRENCH.language) {
            "dd/MM/yyyy"
        } else {
            "MM/dd/yyyy"
        }
        // The when has no else branch, so a new OfferExpiryStatus case will not compile until it
        // is handled here.
        return when (expiry) {
            OfferExpiryStatus.Expired -> context.getString(R.string.offer_expired)
            OfferExpiryStatus.Today -> context.getString(R.string.offer_expires_today)
            OfferExpiryStatus.Tomorrow -> context.getString(R.string.offer_expires_tomorrow)
            is OfferExpiryStatus.CurrentYear -> context.getString(
                R.string.offer_expires_in_d_days
            ).format(expiry.days)

            is OfferExpiryStatus.ExpiryDate ->
                context.getString(
                    R.string.offers_expiry
                ).format(
                    SimpleDateFormat(
                        format,
                        locale
                    ).format(expiry.expirationDate)
                )
        }
    }

    @JvmStatic
    fun getBannerIcon(type: BannerType): Int = when (type) {
        BannerType.ATM, BannerType.ATF -> R.drawable.automotive_logo
        BannerType.CTP -> R.drawable.fetching_logo
        BannerType.CTR -> R.drawable.ctr_logo
        BannerType.MRK -> R.drawable.mrkt_logo
        BannerType.SPC -> R.drawable.sport_chek_logo
        BannerType.SEF -> R.drawable.sts_logo
        BannerType.HOC -> R.drawable.home_logo
        BannerType.LEQ -> R.drawable.leq_logo_selector
        BannerType.PHL -> R.drawable.petroleum_logo
        BannerType.CTPF -> R.drawable.pricematch_logo
        BannerType.MRKF -> R.drawable.leq_logo_selector
        BannerType.SRF -> R.drawable.sportrack_logo
        BannerType.SC -> R.drawable.sport_chek_logo
        BannerType.MKS -> R.drawable.mrkt_logo
        BannerType.UNKNOWN -> R.drawable.pricematch_logo
        BannerType.PTY -> R.drawable.party_city_logo
    }

    @JvmStatic
    fun getBannerIconAlt(type: BannerType): Int = when (type) {
        BannerType.ATM, BannerType.ATF -> R.drawable.automotive_icon
        BannerType.CTP -> R.drawable.fetching_icon
        BannerType.CTR -> R.drawable.ctr_icon
        BannerType.MRK -> R.drawable.mrkt_icon
        BannerType.SPC -> R.drawable.sport_chek_icon
        BannerType.SEF -> R.drawable.sts_icon
        BannerType.HOC -> R.drawable.home_icon
        BannerType.LEQ -> R.drawable.peoplematch_separate_icon
        BannerType.PHL -> R.drawable.petroleum_icon
        BannerType.CTPF -> R.drawable.pricematch_icon
        BannerType.MRKF -> R.drawable.peoplematch_separate_icon
        BannerType.SRF -> R.drawable.sportrack_icon
        BannerType.SC -> R.drawable.sport_chek_icon
        BannerType.MKS -> R.drawable.mrkt_icon
        BannerType.UNKNOWN -> R.drawable.pricematch_icon
        BannerType.PTY -> R.drawable.party_city_icon
    }
}
