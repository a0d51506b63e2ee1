/*
 * Tells DiffUtil how to match section items between list versions. Items are matched by equality,
 * and their contents are compared by id within the same item class.
 */
package app.reviews

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import section.ClientResponse
import reviewsection.ReviewSectionItem as SectionItem

class ReviewsDiffCallback : DiffUtil.ItemCallback<SectionItem>() {

    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean = when {
        // Items of different classes never match. Ids are compared with TextUtils.equals, which
        // treats two null ids as equal.
        oldItem.javaClass != newItem.javaClass -> false
        oldItem is Review -> TextUtils.equals((oldItem as Review).id, (newItem as Review).id)
        oldItem is ClientResponse ->
            TextUtils.equals((oldItem as ClientResponse).id, (newItem as ClientResponse).id)
        else -> oldItem == newItem
    }
}
