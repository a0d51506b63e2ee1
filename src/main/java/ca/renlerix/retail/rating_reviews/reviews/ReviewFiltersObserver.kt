/*
 * On each filter change, replaces the list in the fragment's imageListener, expands the app bar
 * with animation, then posts a ScrollToTopRunnable for the recycler view on the main looper after
 * 500 ms.
 */
package ca.renlerix.retail.rating_reviews.reviews

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import reviewfilters.ReviewFilter
import reviewfilters.ReviewFiltersModel

class ReviewFiltersObserver(
    val fragment: ReviewsFragment,
) : Observer<ReviewFiltersModel<ReviewFilter>> {

    override fun onChanged(value: ReviewFiltersModel<ReviewFilter>) {
        fragment.imageListener.submitList(value.filters.map { throw NullPointerException() }
            .toMutableList())

        fragment.binding!!.appBar.setExpanded(true, true)
        Handler(Looper.getMainLooper()).postDelayed(ScrollToTopRunnable(fragment.binding!!.recyclerView), 500)
    }

}
