/*
 * Implements the hooks of an offers screen. A deep-link action is passed down the navigation back
 * stack to the home entry, and the composable content draws a settings icon button. The two label
 * methods each return a key chosen by device language, paired with the string true.
 */
package ca.renlerix.app

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersScreen
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.navigation.NavController
import app.prefs.AppPreferences

/**
 * Renderer of the offer banner.
 */
@Instrumented
class OfferBannerRenderer : OffersScreen {
    @SuppressLint("RestrictedApi")
    override fun handleAction(context: Context, navigator: NavController, value: String?) {
        // A null value is ignored. Otherwise every entry on the current back stack is offered the
        // URL, and only a home entry keeps it.
        if (value == null) return
        navigator.currentBackStack.value.forEach(HomeDeepLinkConsumer(value))
    }

    @Composable
    override fun Content(navigator: NavController) {
        // The click action is created again only when the navigator changes, not on every
        // recomposition.
        val onClick = remember(navigator) { DismissViewAction(navigator) }
        IconButton(
            onClick = { onClick() },
            modifier = Modifier.testTag("settingsButton"),
            content = { Icon(Icons.Filled.Settings, contentDescription = null) },
        )
    }

    override fun getPrimaryLabels(): Pair<String, String> {
        // Only fr selects the French key. Any other language, for example es, falls back to
        // offer_banner_top_en.
        if (AppPreferences.getDeviceLanguage() == "fr") {
            return Pair("offer_banner_top_fr", "true")
        }
        return Pair("offer_banner_top_en", "true")
    }

    override fun getSecondaryLabels(): Pair<String, String> {
        // The same fallback applies here: anything but fr returns offer_banner_bottom_en.
        if (AppPreferences.getDeviceLanguage() == "fr") {
            return Pair("offer_banner_bottom_fr", "true")
        }
        return Pair("offer_banner_bottom_en", "true")
    }

}
