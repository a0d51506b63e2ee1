/*
 * Handles a year chosen in a picker by storing it on the form fragment, then either running an age
 * check or writing the year into the date field.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import android.text.TextUtils

import app.picker.YearPickedListener

class YearSelectionListener(val fragment: LinkCardFormFragment) : YearPickedListener {
    override fun onYearPicked(selectedYear: String) {
        // An empty selection is ignored. Integer.parseInt throws NumberFormatException if the text
        // is not numeric.
        if (!TextUtils.isEmpty(selectedYear)) {
            val parsedYear = Integer.parseInt(selectedYear)
            fragment.selectedYear = parsedYear
            val spinner = fragment.binding.spinner
            // When a province is selected, only the age check runs and the date field text is left
            // unchanged.
            if (spinner != null && !TextUtils.isEmpty(spinner.selectedItem.toString())) {
                fragment.viewModel.checkAge(fragment.provinces!![fragment.selectedProvinceIndex].age, selectedYear)
            } else {
                fragment.binding.thirdInput.setText(fragment.selectedYear.toString())
            }
        }
    }
}
