/*
 * Stores a deep-link URL in the saved state of a back-stack entry whose route is home, under the
 * key IN_APP_DEEPLINK. Entries with any other route or with no route are left untouched.
 */
package ca.renlerix.app

import androidx.navigation.NavBackStackEntry
import java.util.function.Consumer

class HomeDeepLinkConsumer(val deepLinkUrl: String) :
    Consumer<NavBackStackEntry> {
    override fun accept(navBackStackEntry: NavBackStackEntry) {
        val route = navBackStackEntry.destination.route
        if (route != null && route == "home") {
            navBackStackEntry.savedStateHandle["IN_APP_DEEPLINK"] = deepLinkUrl
        }
    }
}
