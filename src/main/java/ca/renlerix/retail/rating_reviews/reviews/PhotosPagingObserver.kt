/*
 * Turns each paged review list into a paged photo list: non-review items are dropped, each review
 * expands into one ImageSection per photo with the review as parent, and the result goes to the
 * fragment's filterListener on the view lifecycle.
 */
package ca.renlerix.retail.rating_reviews.reviews

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.flatMap
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import reviewsdata.ImageSection
import reviewsection.ReviewSectionItem as ReviewItem

class PhotosPagingObserver(
    val fragment: ReviewsFragment,
) : Observer<PagingData<ReviewItem>> {

    override fun onChanged(pagingData: PagingData<ReviewItem>) {
        var hasPhotos = false
        fragment.filterListener.submitData(
            fragment.viewLifecycleOwner.lifecycle,
            pagingData
                .filter {
                    it is Review
                }
                .flatMap {
                    // The cast holds because the filter above lets only Review items through.
                    val review = it as Review
                    if (review.photos.isNotEmpty()) {
                        // Never reset within one PagingData, so once any review has photos, later
                        // reviews without photos leave the tabs visible.
                        hasPhotos = true
                    }
                    fragment.binding!!.viewTabs.isVisible = hasPhotos

                    review.photos.map { photo ->
                        ImageSection(
                            photo = photo,
                            parent = review,
                        )
                    }
                }
        )
    }

}
