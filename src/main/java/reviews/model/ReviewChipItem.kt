package reviews.model

import app.common.FeatureCheck
import reviewfilters.ReviewFilter

/**
 * A chip of the reviews' filter row: its text, whether it is checked, and the filter it stands for.
 */
data class ReviewChipItem(
    val text: String,
    val checked: Boolean,
    val chipData: ReviewFilter?,
) : FeatureCheck {
    override val isEnabled: Boolean get() = checked
}
