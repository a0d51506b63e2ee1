/*
 * Fills one offer row and keeps the bound offer for its click listeners. bind picks the texts,
 * button background, icons and badge for the offer's status, formats the expiry date for the
 * locale, and loads images through Picasso. It finally stores the offer in both the offer field
 * and itemView.tag. The listeners attached once in init read those two values when a click
 * happens, so a recycled holder always acts on the offer it was most recently bound to.
 */
package offers.benefits

import android.net.Uri
import android.view.View
import app.common.markers.SecondMarkerInterface
import app.util.date.DateFormatUtils
import benefits.partner.BannerType
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.cttoffers.core.model.Offer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso
import binding.ItemOffersBinding
import app.offerlist.OfferStatus
import transform.PicassoTransform
import java.util.Locale

/**
 * A holder for an offer in the Offer list corresponding to each item of the offer list.
 */
@Instrumented
class OfferViewHolder(
        /**
         * The binding to the item views.
         */
        private val binding: ItemOffersBinding,

        /**
         * Handler for handling item clicks.
         */
        val cttOfferItemClickHandler: SecondMarkerInterface
) : BindingViewHolder<Offer>(binding) {

    /**
     * stored copy of offer for click handlers
     */
    var offer: Offer? = null;

    /**
     * Set handlers for the item's clickable views.
     */
    init {
        // Listeners are created once per holder and read current state on each click, so rebinding
        // needs no new listeners.
        itemView.setOnClickListener(OfferItemClickListener(this));
        binding.actionButton.setOnClickListener(OfferActionClickListener(this));
    }

    fun bind(item: Offer) {
        val offer: Offer = item

        // extract objects
        val expiryDate = offer.endDate;
        // displayBanner may hold several banners separated by commas; resolveOfferCode turns it
        // into one code for the card icon.
        val banner = offer.displayBanner;

        // keep the offer for the click handlers
        this.offer = offer;

        // For example, the fifth of March shows as 05/03 before the year in French and as 03/05 in
        // every other language.
        val dateFormat = when {
            Locale.getDefault().language == "fr" -> "dd/MM/yyyy"
            else                                 -> "MM/dd/yyyy"
        }

        // Every branch sets the action text, button background and icon, so a recycled row shows
        // no earlier offer's values in these views.
        when (offer.offerStatus) {
            OfferStatus.REDEEMED  -> {
                // Redeemed offers show fixed expiry text instead of a date, make the badge
                // visible, and load both images with the redeemed styling.
                binding.expiryText.setText(2132020438)
                binding.actionText.setText(2132020428)
                binding.actionButton.setBackground(itemContext().getDrawable(2131232001))
                loadIcon(2131231985)
                binding.badgeView.setVisibility(View.VISIBLE)

                loadImage(true, offer.imageUri)
                loadDrawable(DateFormatUtils.getCardIconRes(this.resolveOfferCode(banner)), true)
            }

            OfferStatus.ACTIVATED -> {
                // The action label depends on whether BannerType.find gives a non-zero value, the
                // same test the action click listener uses to open a link.
                binding.actionText.setText(if (BannerType.find(offer.banner) != 0) 2132019343 else 2132020428)
                binding.actionButton.setBackground(itemContext().getDrawable(2131231987))
                loadIcon(2131231985)

                binding.expiryText.setText(
                        itemContext().getString(
                                2132020430,
                                DateFormatUtils.formatDate(
                                        expiryDate,
                                        dateFormat,
                                        Locale.getDefault()
                                )
                        )
                )

                // Activated and other offers hide the badge, which only the redeemed branch shows.
                binding.badgeView.setVisibility(View.GONE)
                binding.descriptionText.setTextColor(itemContext().getColor(2131100547))

                loadImage(false, offer.imageUri)
                loadDrawable(DateFormatUtils.getCardIconRes(this.resolveOfferCode(banner)), false)
            }

            else      -> {
                binding.actionText.setText(2132020427)
                binding.actionButton.setBackground(itemContext().getDrawable(2131232000))
                loadIcon(2131231984)

                binding.expiryText.setText(
                        itemContext().getString(
                                2132020430,
                                DateFormatUtils.formatDate(
                                        expiryDate,
                                        dateFormat,
                                        Locale.getDefault()
                                )
                        )
                )

                binding.badgeView.setVisibility(View.GONE)
                binding.descriptionText.setTextColor(itemContext().getColor(2131100547))

                loadImage(false, offer.imageUri)
                loadDrawable(DateFormatUtils.getCardIconRes(this.resolveOfferCode(banner)), false)
            }
        }

        binding.descriptionText.setText(offer.offerShortDescription)
        // The click listeners read the offer from this tag, so it must be set on every bind.
        itemView.tag = offer
    }

    /**
     * When the input holds a comma-separated list of banners, use the first one;
     * otherwise fall back to the offer's banner, or "AAA" when it has none.
     */
    fun resolveOfferCode(input: String): String? {
        // Input "A,B" returns "A" and ",B" returns an empty string; input with no comma is ignored
        // in favour of offer.banner, or "AAA" when that is null.
        var result: String? = "AAA"
        if (input.contains(",")) {
            // Only the first element is kept; the remaining banners are dropped.
            result = input.split(",")[0]
        } else {
            // offer must already be bound here, or the !! throws.
            result = offer!!.banner

            if (null == result) {
                result = "AAA"
            }
        }
        return result
    }

    /**
     * Load the icon
     */
    private fun loadIcon(icon: Int) {
        // The same resource serves as its own placeholder while it loads.
        Picasso.get().load(icon).placeholder(icon).into(binding.iconView)
    }

    /**
     * Load the banner image for the offer
     */
    private fun loadImage(redeemed: Boolean, imageUri: Uri?) {
        // Redeemed images skip the fade and pass through PicassoTransform; others use the default
        // fade with the same placeholder.
        if (redeemed) {
            val request = Picasso.get().load(imageUri).placeholder(2131231624)
            request.noFade()
            request.transform(PicassoTransform()).into(binding.imageView)
        } else {
            Picasso.get().load(imageUri).placeholder(2131231624).into(binding.imageView)
        }
    }

    /**
     * Load a branded icon of the offer
     */
    private fun loadDrawable(resource: Int, redeemed: Boolean) {
        // Both branches skip the fade; only the redeemed branch also applies PicassoTransform.
        if (redeemed) {
            val request = Picasso.get().load(resource).placeholder(resource)
            request.noFade()
            request.transform(PicassoTransform()).into(binding.badgeImage)
        } else {
            val request = Picasso.get().load(resource).placeholder(resource)
            request.noFade()
            request.into(binding.badgeImage)
        }
    }
}
