/*
 * Holds a review row's binding, the click listener for its photos and the gap width used by
 * ReviewItemDecoration.
 */
package app.reviews

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.rating_reviews.reviews.ReviewsFragment
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import databinding.ReviewBinding
import app.links.ReviewSectionListener
import ca.renlerix.retail.rating_reviews.R

class ReviewViewHolder(
        val binding: ReviewBinding,
        clickListener: ReviewsFragment
) : BindingViewHolder<Review>(binding) {

    /**
     * The fragment is passed along as a ReviewSectionListener, so the gallery adapter depends only
     * on that listener type.
     */
    val clickListener: ReviewSectionListener = clickListener

    /**
     * The gap is read from resources once, when the holder is built, and is reused on every
     * rebind.
     */
    val spacing: Int =
        itemResources().getDimensionPixelSize(R.dimen.aadpTextPadding)
}
