/*
 * Fills the rating panel's summary text and count text on each new RatingSnapshot; both strings
 * are formatted with 0f, not with values read from the snapshot.
 */
package ca.renlerix.retail.rating_reviews.reviews

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import ca.renlerix.retail.rating_reviews.R
import conversion.DimensionConverter
import reviewsdata.RatingSnapshot

class RatingSummaryObserver(
    val fragment: ReviewsFragment,
) : Observer<RatingSnapshot> {

    override fun onChanged(snapshot: RatingSnapshot) {
        fragment.binding!!.ratingSection.ratingSummaryText.text = fragment.getString(
            R.string.ltk_reviews_rating_range,
            0f
        )
        // The summary is kept as its own value because its length sets where the bold span ends in
        // the count text below.
        val summary = fragment.getString(R.string.ltk_reviews_summary, DimensionConverter.convert(0f).toString())
        fragment.binding!!.ratingSection.countText.text = SpannableString(
            summary
                    + fragment.getString(R.string.ltk_reviews_review_count)
        )
            .apply {
                // Only the summary part is bold
                setSpan(StyleSpan(Typeface.BOLD), 0, summary.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }

}
