package section

import reviewsection.ReviewSectionItem

/**
 * The seller's answer shown under a review.
 */
data class ClientResponse(
    val id: String?,
    val text: String?,
) : ReviewSectionItem
