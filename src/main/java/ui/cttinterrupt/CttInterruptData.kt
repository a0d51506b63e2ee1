/*
 * Value holder for one interrupt card, filled by CttInterruptMapper and read by
 * CttInterruptDialog; equals comes from the data class, while hashCode and toString are written
 * out with an extra empty subSection slot between imageUrl and cancelButtonText.
 */
package ui.cttinterrupt

data class CttInterruptData(
        val offerTitle: String?,
        val description: String?,
        val clickDestination: String,
        val clickType: String,
        val imageUrl: String?,
        val cancelButtonText: String?,
        val redirectButtonText: String?,
        val redirectUrl: String?,
        val id: String
) {

    // The sub section is always empty, but it still takes its slot in hashCode and toString.
    override fun hashCode(): Int {
        // Folds fields in declaration order with multiplier 31, nulls counting as 0; e.g. a null
        // offerTitle and description leave result at 0 until clickDestination is added.
        var result = offerTitle?.hashCode() ?: 0
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + clickDestination.hashCode()
        result = result * 31 + clickType.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31
        result = result * 31 + (cancelButtonText?.hashCode() ?: 0)
        result = result * 31 + (redirectButtonText?.hashCode() ?: 0)
        result = result * 31 + (redirectUrl?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "CttInterruptData(offerTitle=$offerTitle, description=$description, " +
                "clickDestination=$clickDestination, clickType=$clickType, imageUrl=$imageUrl, " +
                "subSection=, cancelButtonText=$cancelButtonText, redirectButtonText=$redirectButtonText, " +
                "redirectUrl=$redirectUrl, id=$id)"
    }
}
