package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.semantics.headline6Text
import app.ui.typography.Spacing

/**
 * The scrollable surface's content (ScrollableColumnContent): the title, the body, then the leading and the trailing
 * action as text buttons at the row's two ends.
 */
class ScrollableBodyContent(
    val title: String,
    val body: @Composable () -> Unit,
    val leadingAction: ButtonData,
    val trailingAction: ButtonData
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body runs in the composer given here (a composable lambda is a Function2 at run time).
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(Spacing.SMALL_16.space)) {
            headline6Text(title)
            body()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = leadingAction.action) { Text(leadingAction.text, color = leadingAction.buttonColor) }
                TextButton(onClick = trailingAction.action) { Text(trailingAction.text, color = trailingAction.buttonColor) }
            }
        }
    }
}
