/*
 * Holds the binding for one image section row in the reviews list, along with the reviews fragment
 * acting as its section listener.
 */
package reviews

import app.links.ReviewSectionListener
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.rating_reviews.reviews.ReviewsFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import databinding.ItemReviewImageSectionBinding
import reviewsdata.ImageSection

@Instrumented
class ImageReviewViewHolder(
        val binding: ItemReviewImageSectionBinding,
        clickListener: ReviewsFragment
) : BindingViewHolder<ImageSection>(binding) {
    /**
     * This assignment compiles only because ReviewsFragment implements ReviewSectionListener, and
     * the holder exposes just that interface.
     */
    val clickListener: ReviewSectionListener = clickListener
}
