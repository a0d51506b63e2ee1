/*
 * Renders the offers scaffold body as a column: a full-width, square-cornered white elevated card,
 * then a small spacer, then the animated header. The card's content gets two localized strings,
 * the list state and the view model. The header gets the view model and all four state flows. When
 * the composer reports that nothing changed and skipping is allowed, the whole group is skipped.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import app.ui.typography.Spacing
import com.braze.models.cards.Card
import kotlinx.coroutines.flow.StateFlow

class OffersScaffoldContent(
    @JvmField val baseViewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    @JvmField val offersUiState: StateFlow<Boolean>,
    @JvmField val tabState: StateFlow<Boolean>,
    @JvmField val errorState: StateFlow<Card?>,
    @JvmField val loadingState: StateFlow<Card?>,
    listState: State<*>
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Kept as a field and handed to the card content; the header does not receive it.
     */
    @JvmField
    val listState: State<*> = listState

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Only bits 0x10 and 0x01 are tested. With changed = 16, the masked value is 16, so the
        // content is skipped if the composer is skipping. With changed = 17, the masked value is
        // 17, so the content always runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val content: @Composable () -> Unit = {
                val items = listOf(stringResource(2132019379), stringResource(2132019372))
                Column(Modifier) {
                    // Derived from the white container so the card text contrasts with it; the
                    // disabled content color reuses it at 38% alpha.
                    val contentColor = contentColorFor(Color.White)
                    ElevatedCard(
                        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight(),
                        shape = RectangleShape,
                        colors = CardDefaults.elevatedCardColors(
                            containerColor = Color.White,
                            contentColor = contentColor,
                            disabledContainerColor = Color.Unspecified,
                            disabledContentColor = contentColor.copy(alpha = 0.38f),
                        ),
                        elevation = CardDefaults.elevatedCardElevation(defaultElevation = Spacing.TINY_2.space),
                        content = ElevatedCardContent(items, listState, baseViewModel),
                    )
                    Spacer(Modifier.height(Spacing.TINY_4.space))
                    // Emitted after the card and the spacer, so in call order it comes last.
                    AnimatedHeader(baseViewModel, offersUiState, tabState, errorState, loadingState)
                }
            }
            // The content runs under a fixed key with changed = 0, so the inner composables get no
            // change information from this call.
            composableLambdaInstance(-1184925923, false, content).invoke(composer, 0)
        } else {
            // Keeps the previously composed UI for this group without re-running it.
            composer.skipToGroupEnd()
        }
    }
}
