/*
 * Chooses what to draw for a flyer load state by passing four composables to StateContent. The
 * placeholder is used for empty, the flyer section for content, and the two back-button
 * composables for loading and error. Each factory returns a composable that is invoked inside its
 * slot with the current composer.
 */
package app.flyers.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.compose.components.StateContent
import com.tortano.android.bellatec.Publication
import flyerevents.FlyerEvent

/**
 * FlyerPager
 * Shows the flyer content matching the given load state.
 */
internal object FlyerPager {
    @Composable
    fun drawPager(
        state: LoadState<List<Publication.Attributes>?>?,
        flyerEvent: (FlyerEvent) -> Unit
    ) {
        // The state, which can be null, is passed both to StateContent and on to the content
        // factory.
        StateContent(
            state = state,
            empty = PlaceholderHolder.placeholder,
            content = { FlyerSectionComposable(state, flyerEvent).invoke(currentComposer, 0) },
            loading = { BackButtonComposable(flyerEvent).invoke(currentComposer, 0) },
            error = { BackButtonContentComposable(flyerEvent).invoke(currentComposer, 0) })
    }
}
