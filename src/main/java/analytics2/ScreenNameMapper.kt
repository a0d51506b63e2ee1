/*
 * Names a fragment's screen; a null result, with no customName set, makes both screen-view
 * handlers skip the event.
 */
package analytics2

import androidx.fragment.app.Fragment

interface ScreenNameMapper {
    fun mapScreenName(screenClass: Class<out Fragment>): String?
}
