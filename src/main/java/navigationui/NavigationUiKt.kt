package navigationui

import androidx.navigation.NavDestination

/**
 * Returns on the first match in NavDestination.a_2.b(navDestination); false if none matches.
 */
fun hasDestinationId(destinationId: Int, navDestination: NavDestination): Boolean {
    val hierarchy = NavDestination.a_2.b(navDestination)
    val iterator = hierarchy.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().b.e == destinationId) {
            return true
        }
    }
    return false
}
