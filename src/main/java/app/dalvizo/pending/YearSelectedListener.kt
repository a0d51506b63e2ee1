/*
 * Stores the picked year as cardIndex and shows it in the input field.
 */
package app.dalvizo.pending

import app.picker.YearPickedListener
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class YearSelectedListener(val fragment: MergePendingCardFragment) : YearPickedListener {

    override fun onYearPicked(date: String) {
        // A non-numeric string throws NumberFormatException here, before the field is updated.
        fragment.cardIndex = Integer.valueOf(date)!!
        fragment.binding.emailInput.setText(date)

    }
}
