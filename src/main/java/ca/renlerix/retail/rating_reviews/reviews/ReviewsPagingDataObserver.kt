/*
 * Forwards each reviews PagingData unchanged to the fragment's sectionListener, tied to the view
 * lifecycle so submission is cancelled when the view is destroyed.
 */
package ca.renlerix.retail.rating_reviews.reviews

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import reviewsection.ReviewSectionItem as ReviewItem

class ReviewsPagingDataObserver(
    val fragment: ReviewsFragment,
) : Observer<PagingData<ReviewItem>> {

    override fun onChanged(pagingData: PagingData<ReviewItem>) {
        fragment.sectionListener.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
    }

}
