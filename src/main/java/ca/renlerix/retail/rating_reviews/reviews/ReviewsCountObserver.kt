package ca.renlerix.retail.rating_reviews.reviews

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import reviewsdata.ReviewsCount

class ReviewsCountObserver(
    val fragment: ReviewsFragment,
) : Observer<ReviewsCount> {

    override fun onChanged(reviewsCount: ReviewsCount) {
        // Only the summary panel is left visible. The empty state, list and progress indicator are
        // hidden.
        fragment.binding!!.apply {
            ratingSection.root.isVisible = true
            header.root.isGone = true
            recyclerView.isGone = true
            progressIndicator.isGone = true
        }

    }

}
