// Stand-in for the Alida in-app survey SDK (not served by a registry): it keeps the member and the screen
// being shown, so that a survey could target them; no survey is fetched or shown.
package alida

import android.content.Context

object AlidaTracker {
    var memberId: String? = null
    var cardId: String? = null
    var currentScreen: String? = null

    fun start(memberId: String, cardId: String, disableCache: Boolean, disableFilter: Boolean) {
        this.memberId = memberId
        this.cardId = cardId
    }

    fun trackScreen(context: Context, screenName: String) {
        currentScreen = screenName
    }

    fun stopScreen(screenName: String) {
        if (currentScreen == screenName) currentScreen = null
    }
}
