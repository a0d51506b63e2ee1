/*
 * Shows paged review section items but builds and binds its own holder only for image sections.
 * getItemViewType marks ImageSection items with IMAGE_VIEW_TYPE. onCreateViewHolder inflates the
 * image layout for that type, and onBindViewHolder loads the photo into it and wires the click.
 */
package reviews

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.common.presentation.adapter.CtcPagedListAdapter
import ca.renlerix.retail.rating_reviews.R
import ca.renlerix.retail.rating_reviews.reviews.ReviewsFragment
import android.view.ViewGroup
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso
import imaging.CornerRadiusTransformation
import databinding.ItemReviewImageSectionBinding
import reviewsdata.ImageSection
import reviewsection.ReviewSectionItem as ReviewItem
import androidx.viewbinding.ViewBindings

// View type used for image sections
private const val IMAGE_VIEW_TYPE = 0

@Instrumented
class ReviewsAdapter(val reviewsFragment: ReviewsFragment) : CtcPagedListAdapter<ReviewItem,
        BindingViewHolder<out ReviewItem>>(ReviewsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Image sections get type 0, and every other item keeps the type the base class reports.
        return if (getItem(position) is ImageSection) {
            IMAGE_VIEW_TYPE
        } else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ReviewItem>, position: Int) {
        when (holder) {
            is ImageReviewViewHolder -> {
                val item = getItem(position) as ImageSection
                // The corner radius is read in pixels from the half-margin dimension, so the
                // rounding follows screen density.
                val cornerRadius = holder.itemContext().resources.getDimensionPixelSize(
                        R.dimen.common_dimens_margin_half)
                // fit() sizes the request to the ImageView and centerCrop fills it, while the
                // gallery icon shows during loading and after a failure.
                Picasso.get()
                        .load(item.photo.normalUri)
                        .placeholder(android.R.drawable.ic_menu_gallery)
                        .error(android.R.drawable.ic_menu_gallery)
                        .fit()
                        .transform(CornerRadiusTransformation(cornerRadius))
                        .centerCrop()
                        .into(holder.binding.image)
                // The listener is set again on every bind, so a recycled holder always clicks
                // through to the item now at this position.
                holder.binding.image.setOnClickListener(ImageSectionClickListener(item, holder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ReviewItem> {
        if (viewType == IMAGE_VIEW_TYPE) {
            val view = inflaterFor(parent).inflate(R.layout.item_review_image_section, parent, false)
            // If the image child is missing, this fails at once with the resource name instead of
            // building a binding around a null view.
            val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                    ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.image))
            val itemResource = ItemReviewImageSectionBinding(view as ConstraintLayout, image)
            return ImageReviewViewHolder(itemResource, reviewsFragment)
        }
        // All types other than the image type are created by the base adapter.
        return createViewHolder(parent, viewType)
    }
}
