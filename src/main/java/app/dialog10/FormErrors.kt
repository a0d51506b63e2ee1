/*
 * Builds a list of resource strings from fixed ids, using the given activity to look them up.
 */
package app.dialog10

import androidx.fragment.app.FragmentActivity

object FormErrors {
    @JvmStatic
    fun collect(fragment: FragmentActivity?): ArrayList<String?> {
        val errors: ArrayList<String?> = ArrayList<String?>()
        // A null activity gives an empty list. Otherwise three ids and the list go to
        // DialogStrings.addThreeStrings, and then the string for a fourth id is added at the end.
        if (fragment != null) {
            DialogStrings.addThreeStrings(
                fragment,
                2132017866,
                errors,
                2132017814,
                2132017835
            )
            errors.add(fragment.getString(2132017847))
        }

        return errors
    }
}
