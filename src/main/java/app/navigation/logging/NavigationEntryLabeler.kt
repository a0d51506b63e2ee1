/*
 * Formats one back stack entry as (resourceName: label) for failure logs. It falls back to
 * Unknown_ID_ with the id, and to NoLabel when there is no label.
 */
package app.navigation.logging

import androidx.navigation.NavBackStackEntry

class NavigationEntryLabeler(private val controller: LoggingNavController) : Function1<NavBackStackEntry, String> {
    override fun invoke(it: NavBackStackEntry): String {

        val argument = try {
            controller.context.resources.getResourceEntryName(it.destination.id)
        } catch (e: Exception) {
            "Unknown_ID_${it.destination.id}"
        }

        return "($argument: ${it.destination.label ?: "NoLabel"})"
    }
}
