package navigationui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Returns on the first match in the destination's hierarchy; false if none matches.
 */
fun hasDestinationId(destinationId: Int, navDestination: NavDestination): Boolean {
    val hierarchy = navDestination.hierarchy
    val iterator = hierarchy.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().id == destinationId) {
            return true
        }
    }
    return false
}
