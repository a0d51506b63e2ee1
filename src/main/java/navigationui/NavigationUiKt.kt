package navigationui

import X2.Z_2

/**
 * Returns on the first match in Z_2.a_2.b(navDestination); false if none matches.
 */
fun hasDestinationId(destinationId: Int, navDestination: Z_2): Boolean {
    val hierarchy = Z_2.a_2.b(navDestination)
    val iterator = hierarchy.iterator()
    while (iterator.hasNext()) {
        if (iterator.next().b.e == destinationId) {
            return true
        }
    }
    return false
}
