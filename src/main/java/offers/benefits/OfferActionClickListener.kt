/*
 * Handles taps on an offer's action button by branching on the offer's status. An offer still to
 * be activated is sent through the widget's data source for activation. An activated offer whose
 * banner maps to a non-zero BannerType opens a link, and every other case goes to the widget's
 * onOfferSelected. Each branch casts the holder's click handler to BenefitsOfferWidget, so that
 * cast must hold.
 */
package offers.benefits

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.offers2.OfferErrorCallback
import benefits.partner.BannerType
import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget
import ca.renlerix.retail.cttoffers.core.model.Offer
import logging.AppLogger
import app.offerlist.OfferStatus
import java.util.Collections

class OfferActionClickListener constructor(val holder: OfferViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val offersBinder = holder.cttOfferItemClickHandler;
        // The code comes from the item view tag and the status from holder.offer; bind sets both,
        // so a click before bind throws.
        val offer = holder.itemView.tag as Offer;

        val currentOffer = holder.offer!!
        if (currentOffer.offerStatus === OfferStatus.ACTIVATE) {
            val dataSource = (offersBinder as BenefitsOfferWidget).dataSource
            // activate offer
            dataSource?.let { source ->
                val sessionStore = offersBinder.sessionStore
                val selectedPosition = offersBinder.selectedPosition
                // The position is saved before the loading flag and the request; apply writes
                // asynchronously.
                sessionStore.preferences.edit().putInt("triangle_benefits_offer_selected", selectedPosition).apply()
                source.loadingLiveData.setValue(true);

                // Only this one offer code is activated; failures go to an OfferErrorCallback
                // built on the same source.
                source.repository.activateOffer(Collections.singletonList(offer.code), OfferErrorCallback(source));
            }
        } else if (currentOffer.offerStatus === OfferStatus.ACTIVATED) {
            // A null banner gives 0, which takes the onOfferSelected path below.
            val bannerType: Int = offer.banner?.let { BannerType.find(it) } ?: 0;
            if (bannerType != 0) {

                // The non-zero BannerType value selects the string that is parsed as the link URI.
                val banner = holder.stringOf(bannerType);
                val context = (offersBinder as BenefitsOfferWidget).context;
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(banner)
                )
                try {
                    // If no app can handle the link, the exception is logged and nothing else
                    // happens.
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    AppLogger.log(ex)
                }
            } else {
                (offersBinder as BenefitsOfferWidget).onOfferSelected(offer)
            }
        } else {
            (offersBinder as BenefitsOfferWidget).onOfferSelected(offer)
        }
    }
}
