/*
 * One click handler whose behaviour depends on kind. With kind 0, owner and item are a sign-in
 * fragment and a Braze captioned image card: the click reports an outage banner tap and logs the
 * card click. With any other kind, the clicked row's tag is passed to a result consumer.
 */
package app.signin.ui

import android.view.View
import app.callbacks3.CardTag
import app.callbacks3.ResultConsumer
import androidx.recyclerview.widget.RecyclerView
import analytics.events2.AnalyticsEventName
import ca.renlerix.retail.analytics.event.dratabex.OutageBannerEvent
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment
import com.braze.models.cards.CaptionedImageCard

class MultiActionClickListener(val kind: Int, val owner: Any, val item: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as SignInFragment
                val card = item as CaptionedImageCard
                fragment.analyticsEventBus.dispatchToOthers(OutageBannerEvent(AnalyticsEventName.OUTAGE_BANNER_TAP.analyticsName))
                card.logClick()
            }
            else -> {
                // The casts follow from kind, so a wrong owner or item type for the kind throws at
                // click time.
                val listener = owner as ResultConsumer<CardTag>
                val holder = item as RecyclerView.ViewHolder
                // The row's tag must be a CardTag, or this cast throws.
                val result = holder.itemView.tag as CardTag
                listener.onResult(result)
            }
        }
    }
}
