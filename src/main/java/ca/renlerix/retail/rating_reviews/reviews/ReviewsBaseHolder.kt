package ca.renlerix.retail.rating_reviews.reviews

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.common.FeatureCheck
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import reviewfilters.ReviewFilter
import reviewfilters.ReviewFiltersModel
import reviewsdata.RatingSnapshot
import reviewsdata.ReviewsCount
import reviewsection.ReviewSectionItem

/**
 * The constructor is not public and passes null to BaseViewModel.
 */
@Instrumented
class ReviewsBaseHolder protected constructor() : BaseViewModel(null) {

    /** The reviews list, page by page. */
    val reviews = MutableLiveData<PagingData<ReviewSectionItem>>()

    /** The reviews whose photos make up the photo list. */
    val imagesState = MutableLiveData<PagingData<ReviewSectionItem>>()

    val ratingSummary = MutableLiveData<RatingSnapshot>()

    val filterState = MutableLiveData<ReviewFiltersModel<ReviewFilter>>()

    val reviewsCountState = MutableLiveData<ReviewsCount>()

    /** The filter chip whose options the screen is asked to show, with where the chip is drawn. */
    val filterDialog = MutableLiveData<FilterDialogRequest>()

    fun showDialogFragment(location: IntArray, x: Float, y: Float, width: Int, height: Int, item: FeatureCheck) {
        filterDialog.value = FilterDialogRequest(location, x, y, width, height, item)
    }

    class FilterDialogRequest(val location: IntArray, val x: Float, val y: Float, val width: Int, val height: Int, val item: FeatureCheck)
}
