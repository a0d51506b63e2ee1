/*
 * Lays out one row of the editable shortcut list: a white, full-width column holding a remove
 * button, the shortcut's title and a drag handle. A divider follows unless the row is the last
 * one. The shadow grows while isDragging is true, so a lifted row stands out from its neighbours.
 * Each interaction is delegated: the title and the remove icon both call removeShortcut, and the
 * handle feeds the shared DraggableListState. The index is compared against the live
 * currentShortcuts state rather than a snapshot, so dividers follow the current list length.
 */
package app.shortcuts.edit

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.shortcuts.provider.ShortcutTypeParser
import app.ui.typography.Spacing
import app.ui.color.ColorToken
import ca.renlerix.retail.compose.components.WeightedRowWithIcon
import ca.renlerix.retail.compose.components.draggablelist.DraggableListState
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

@Composable
fun ReorderableShortcutItem(
    shortcut: ShortcutsBase,
    index: Int,
    viewModel: EditShortcutsViewModel,
    dragState: DraggableListState,
    currentShortcuts: State<List<ShortcutsBase>>,
    isDragging: Boolean,
) {

    // Animates between no elevation and TINY_8 instead of jumping when a drag starts or ends.
    val buttonElev: Dp by animateDpAsState(if (isDragging) Spacing.TINY_8.space else Spacing.NONE.space)

    val actionListModifier = Modifier
        .fillMaxWidth()
        .shadow(buttonElev)
        .background(ColorToken.WHITE.color, RectangleShape)

    Column(modifier = actionListModifier) {
        val actionModifier = Modifier
            .height(Spacing.MEDIUM_60.space)
            .padding(Spacing.SMALL_16.space)

        // The title string resource comes from ShortcutTypeParser mapping the shortcut's
        // resourceKey. The resolved text is then handed to CurrentShortcutsHeader as the title
        // slot.
        WeightedRowWithIcon(
            modifier = actionModifier,
            title = stringResource(ShortcutTypeParser.parseShortcutType(shortcut.resourceKey).title),
            titleContent = { text -> CurrentShortcutsHeader(viewModel, shortcut, text) },
            leadingContent = { RemoveIconButton(viewModel, shortcut) },
            trailingContent = { DragHandleIcon(dragState) },
        )
        // no divider after the last shortcut
        if (currentShortcuts.value.size - 1 != index) {
            // With three shortcuts, indices 0 and 1 get a divider, and index 2 (size 3 minus 1)
            // does not.
            Divider(
                modifier = Modifier
                    .padding(horizontal = Spacing.SMALL_16.space),
            )
        }
    }
}
