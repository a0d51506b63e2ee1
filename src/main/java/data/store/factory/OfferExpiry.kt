package data.store.factory

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import java.util.Calendar
import java.util.Date

/**
 * Words an offer's end: expired, today, tomorrow, in so many days while it ends this year, else its
 * date.
 */
internal fun expiryStatusOf(endDate: Date, daysLeft: Int, now: Calendar = Calendar.getInstance()): OfferExpiryStatus {
    val end = Calendar.getInstance().apply { time = endDate }
    return when {
        daysLeft < 0 -> OfferExpiryStatus.Expired
        daysLeft == 0 -> OfferExpiryStatus.Today
        daysLeft == 1 -> OfferExpiryStatus.Tomorrow
        end.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> OfferExpiryStatus.CurrentYear(daysLeft)
        else -> OfferExpiryStatus.ExpiryDate(endDate)
    }
}
