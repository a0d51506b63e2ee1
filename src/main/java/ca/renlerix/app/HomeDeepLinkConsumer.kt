package ca.renlerix.app

import java.util.function.Consumer
import navigation.BackStackEntry

class HomeDeepLinkConsumer(val deepLinkUrl: String) :
    Consumer<BackStackEntry> {
    /**
     * Only an entry whose route is exactly home records the deep link.
     */
    override fun accept(navBackStackEntry: BackStackEntry) {
        val route = navBackStackEntry.destination.route
        if (route != null && route == "home") {
            navBackStackEntry.navigator().track(deepLinkUrl, "IN_APP_DEEPLINK")
        }
    }
}
