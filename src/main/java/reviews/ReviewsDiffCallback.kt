/*
 * Tells DiffUtil how to compare review section items. Both checks use equals, so two items count
 * as the same only when their whole content is equal.
 */
package reviews

import androidx.recyclerview.widget.DiffUtil
import com.newrelic.agent.android.instrumentation.Instrumented
import reviewsection.ReviewSectionItem as ReviewItem

@Instrumented
class ReviewsDiffCallback : DiffUtil.ItemCallback<ReviewItem>() {

    override fun areItemsTheSame(
        oldItem: ReviewItem,
        newItem: ReviewItem,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ReviewItem,
        newItem: ReviewItem,
    ): Boolean {
        return oldItem == newItem
    }
}
