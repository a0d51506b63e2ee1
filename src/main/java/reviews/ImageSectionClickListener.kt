package reviews

import android.net.Uri
import android.view.View
import reviewsdata.ImageSection

/**
 * Opens the review a photo belongs to, at that photo, among all the review's photos.
 */
class ImageSectionClickListener(private val item: ImageSection, private val holder: ImageReviewViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val review = item.parent
        val images = ArrayList(review.photos.map { Uri.parse(it.normalUri) })
        holder.clickListener.onReviewClicked(images, review.photos.indexOf(item.photo), review)
    }
}
