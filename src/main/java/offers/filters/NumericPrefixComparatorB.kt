/*
 * Compares OfferFilter objects by the integer that opens each filterLabel. It reads t2's number
 * first so that larger numbers win.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

// Orders filters by the number their label starts with, highest first.
class NumericPrefixComparatorB<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        var label: String = (t2 as OfferFilter).filterLabel
        val length: Int = label.length
        // If every character is a digit, the loop never breaks and the whole label is parsed. A
        // first character that is not a digit cuts the label to "".
        for (index in 0 until length) {
            if (!Character.isDigit(label[index])) {
                label = label.substring(0, index)
                break
            }
        }
        // toIntOrNull gives null for "" or for overflow, and that null becomes 0. For example,
        // "Bonus" and "0 pts" compare equal.
        val value: Int = label.toIntOrNull() ?: 0
        var otherLabel: String = (t1 as OfferFilter).filterLabel
        val otherLength: Int = otherLabel.length
        for (index in 0 until otherLength) {
            if (!Character.isDigit(otherLabel[index])) {
                otherLabel = otherLabel.substring(0, index)
                break
            }
        }
        return compareValues(value, otherLabel.toIntOrNull() ?: 0)
    }
}
