package ca.renlerix.retail.rating_reviews.reviews

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import reviewsdata.ReviewsCount

class ReviewsCountObserver(
    val fragment: ReviewsFragment,
) : Observer<ReviewsCount> {

    override fun onChanged(reviewsCount: ReviewsCount) {
        // The summary panel stays visible and the progress indicator is hidden. Reviews show the
        // list; a count of 0 shows the empty state instead.
        fragment.binding!!.apply {
            ratingSection.root.isVisible = true
            header.root.isGone = reviewsCount.count > 0
            recyclerView.isGone = reviewsCount.count == 0
            progressIndicator.isGone = true
        }

    }

}
