package ca.renlerix.app

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The settings icon that OfferBannerRenderer's IconButton shows, kept once in [AppGlobals].
 */
class AppConfigContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is a Function2 at run time, so it runs in the composer given here.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = null) }
}
