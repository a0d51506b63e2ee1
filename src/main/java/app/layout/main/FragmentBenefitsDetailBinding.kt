/*
 * Inflates fragment_benefits_detail and gathers its views, including two nested bindings, into one
 * object for the fragment to fill. inflate always inflates without attaching, attaches by hand
 * when asked, then looks up each child by id.
 */
package app.layout.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

/** The views of fragment_benefits_detail that InternalBenefitsDetailFragment fills. */
class FragmentBenefitsDetailBinding(
    val rootView: ConstraintLayout, val toolbar: MainScreenCenteredToolbar, val logoImage: ImageView,
    val bannerImage: ImageView, val titleText: TextView, val subtitle: TextView, val actionButton: Button,
    val priceText: TextView, val codeText: TextView, val expiryText: TextView, val validityText: TextView,
    val detailsText: TextView, val termsText: TextView, val footerText: TextView,
    val simpleLayout: SimpleLayoutBinding, val detailsLayout: View, val benefitsOffer: BenefitsOfferBinding
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers use FragmentBenefitsDetailBinding.inflate as a static method.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBenefitsDetailBinding {
            // Inflating with attach set to false returns the layout's own root; with true,
            // LayoutInflater would return the parent instead.
            val root = inflater.inflate(R.layout.fragment_benefits_detail, parent, false)
            // The root is added only when both hold, so a null parent with attachToParent true
            // simply skips the add.
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException. SimpleLayoutBinding and BenefitsOfferBinding are built from a
            // container id plus one child id each, both found from the same root.
            return FragmentBenefitsDetailBinding(
                root as ConstraintLayout, root.findViewById(R.id.benefitsDetailToolbar),
                root.findViewById(R.id.benefitsDetailLogo), root.findViewById(R.id.benefitsDetailBanner),
                root.findViewById(R.id.benefitsDetailTitle), root.findViewById(R.id.benefitsDetailSubtitle),
                root.findViewById(R.id.benefitsDetailAction), root.findViewById(R.id.benefitsDetailPrice),
                root.findViewById(R.id.benefitsDetailCode), root.findViewById(R.id.benefitsDetailExpiry),
                root.findViewById(R.id.benefitsDetailValidity), root.findViewById(R.id.benefitsDetailDetailsText),
                root.findViewById(R.id.benefitsDetailTerms), root.findViewById(R.id.benefitsDetailFooter),
                SimpleLayoutBinding(root.findViewById(R.id.benefitsDetailSimple), root.findViewById(R.id.contentLayout)),
                root.findViewById(R.id.benefitsDetailDetails),
                BenefitsOfferBinding(root.findViewById(R.id.benefitsDetailOffers), root.findViewById(R.id.benefitsDetailOfferWidget))
            )
        }
    }
}
