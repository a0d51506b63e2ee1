package reviewsection

/** An item of the reviews section list. */
interface ReviewSectionItem
