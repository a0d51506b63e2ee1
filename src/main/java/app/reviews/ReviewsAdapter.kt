/*
 * Shows reviews and client responses in one list, choosing a layout from each item's class. Items
 * are compared by ReviewsDiffCallback. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on the same two item kinds, so any new kind needs a case in all three. When a review
 * is bound, its fields are shown or hidden one by one, and its photos go into a nested gallery
 * list.
 */
package app.reviews

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import ca.renlerix.retail.common.presentation.adapter.CtcPagedListAdapter as BaseListAdapter
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.rating_reviews.reviews.ReviewsFragment
import ca.renlerix.retail.rating_reviews.reviews.section.Review
import databinding.ReviewBinding
import Nc.TextConstraintBinding
import app.util2.DateFormatter
import app.links.PhotoGalleryAdapter
import section.ClientResponse
import reviewsection.ReviewSectionItem as SectionItem
import ca.renlerix.retail.rating_reviews.R

/**
 * These codes link getItemViewType to onCreateViewHolder, so each code must map to the same item
 * kind in both places.
 */
private const val ViewTypeReview = 0
private const val ViewTypeClientResponse = 1

class ReviewsAdapter(private val fragment: ReviewsFragment) :
        BaseListAdapter<SectionItem, BindingViewHolder<out SectionItem>>(ReviewsDiffCallback()) {

    /**
     * The type is chosen from the item's runtime class, and any other SectionItem throws.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is Review -> ViewTypeReview
        is ClientResponse -> ViewTypeClientResponse
        else -> throw IllegalArgumentException("Unknown item: %s.".format(item))
    }

    /**
     * Rows are inflated without attaching them to the parent, because the RecyclerView adds them
     * itself. The fragment is later handed to the photo gallery as its click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out SectionItem> = when (viewType) {
        ViewTypeReview ->
            ReviewViewHolder(ReviewBinding.inflate(inflaterFor(parent), parent, false), fragment)
        ViewTypeClientResponse ->
            ClientResponseViewHolder(TextConstraintBinding.inflate(inflaterFor(parent), parent, false))
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    /**
     * The cast of getItem(position) holds only while the holder type matches the item type chosen
     * in getItemViewType. Each optional view sets its visibility in both branches because holders
     * are recycled. Without that, a view left visible for one review would show stale text for the
     * next.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<out SectionItem>, position: Int) {
        if (holder is ReviewViewHolder) {
            val item = getItem(position) as Review
            val binding = holder.binding
            binding.rating.rating = item.rating.toFloat()
            binding.date.run {
                if (item.date != null) {
                    text = DateFormatter.getTimeAgo(holder.itemResources(), item.date)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.title.run {
                if (item.title != null) {
                    text = item.title
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.text.run {
                if (item.text != null) {
                    text = item.text
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            // The label follows the answer. Null hides both views, and true or false shows the yes
            // or no string.
            binding.recommend.run {
                val recommend = item.isRecommendAnswer
                if (recommend != null) {
                    setText(if (recommend) R.string.yes else R.string.no)
                    binding.recommendLabel.visibility = View.VISIBLE
                    visibility = View.VISIBLE
                } else {
                    binding.recommendLabel.visibility = View.GONE
                    visibility = View.GONE
                }
            }
            binding.location.run {
                if (item.location != null) {
                    visibility = View.VISIBLE
                    // A nickName "a" with location "b" gives "a - b". When the location is null,
                    // the nickName is not shown at all.
                    text = if (item.nickName != null) {
                        "%s - %s".format(item.nickName, item.location)
                    } else {
                        item.location
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // The same list of parsed photo URIs goes to both the constructor and submitList.
            val imageItems = ArrayList(item.photos.map { photo -> Uri.parse(photo.normalUri) })
            // A new gallery adapter is built on every bind and replaces the one left from the
            // previous item.
            val adapter = PhotoGalleryAdapter(imageItems, holder.clickListener)
            binding.recycler.adapter = adapter
            // The decoration is added only once per recycler. Adding it on every rebind of a
            // recycled holder would stack decorations and widen the gaps.
            if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(ReviewItemDecoration(holder))
            adapter.submitList(imageItems)
        } else if (holder is ClientResponseViewHolder) {
            val item = getItem(position) as ClientResponse
            holder.binding.label.visibility = View.GONE
            throw NullPointerException()
        }
    }
}
