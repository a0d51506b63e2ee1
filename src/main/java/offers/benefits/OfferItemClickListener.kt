/*
 * Passes a tap on the whole offer row to the widget's onOfferSelected, using the offer that bind
 * stored in the item tag.
 */
package offers.benefits

import android.view.View
import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget
import ca.renlerix.retail.cttoffers.core.model.Offer

class OfferItemClickListener constructor(val holder: OfferViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val offer = holder.itemView.tag as Offer;
        (holder.cttOfferItemClickHandler as BenefitsOfferWidget).onOfferSelected(offer);
    }
}
