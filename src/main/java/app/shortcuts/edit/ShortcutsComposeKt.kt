/*
 * Builds the edit-shortcuts screen in Compose from an EditShortcutsViewModel: a Scaffold whose top
 * bar comes from a map of named actions, over a padded column with two titled cards. The first
 * card holds the current shortcuts as a draggable list, and the second lists the unused shortcuts
 * as tappable rows. Both lists are StateFlows collected as Compose state, so each update from
 * addShortcut, removeShortcut or onMove recomposes the screen. InfoBanner shows the limit-reached
 * message on an info background.
 */
package app.shortcuts.edit

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.shortcuts.provider.ShortcutTypeParser
import ca.renlerix.retail.compose.components.GradientSurface
import ca.renlerix.retail.compose.components.RoundedCard
import ca.renlerix.retail.compose.components.WeightedRowWithIcon
import ca.renlerix.retail.compose.components.clickableWithRipple
import ca.renlerix.retail.shortcuts.R
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import design.BodyText
import app.ui.typography.Spacing
import design.TitleText
import app.ui.color.ColorToken

/**
 * Composable for shortcuts screen.
 */
@Composable
internal fun ShortcutsScreen(
    modifier: Modifier = Modifier,
    state: EditShortcutsViewModel,
) {
    // The State object is kept, not just its value, so it can be handed to DraggableList along
    // with the view model.
    val currentShortcutsState = state.currentShortcuts.collectAsState()
    // Reading through the delegate subscribes this composable, so every new list the flow emits
    // triggers recomposition.
    val currentShortcuts by currentShortcutsState
    val unusedShortcuts by state.unusedShortcuts.collectAsState()
    // The caller's modifier gets the 16 padding here and is also passed on to DraggableList.
    Column(modifier = modifier.padding(Spacing.SMALL_16.space)) {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        TitleText(
            modifier = Modifier.testTag("currentShortCutTitle"),
            text = stringResource(id = R.string.shortcuts_current_title),
            color = ColorToken.SITBO_CONTENT_COLOR.color,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        // An empty current list is treated as still loading; for example, removing the last
        // current shortcut through removeShortcut leaves an empty list, and the placeholder
        // replaces the card.
        if (currentShortcuts.isNotEmpty()) {
            RoundedCard(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                backgroundColor = ColorToken.WHITE.color,
                cornerRadius = Spacing.SMALL_16.space,
                contentPadding = Spacing.SMALL_16.space,
            ) {
                // Rows are keyed by their shortcut and reordered by dragging their handle; the
                // limit banner leads a full list.
                DraggableList(state, modifier, currentShortcutsState)()
            }
        } else {
            LoadingPlaceholder()
        }
        // The 40 gap is the only larger spacing and separates the current section from the unused
        // one.
        Spacer(modifier = Modifier.height(Spacing.MEDIUM_40.space))
        TitleText(
            modifier = Modifier.testTag("unusedShortcutTitle"),
            text = stringResource(id = R.string.shortcuts_unused_title),
            color = ColorToken.SITBO_CONTENT_COLOR.color,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
        RoundedCard(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            backgroundColor = ColorToken.WHITE.color,
            cornerRadius = Spacing.SMALL_16.space,
            contentPadding = Spacing.SMALL_16.space,
        ) {
            // The unused card is always drawn; with no unused shortcuts it renders empty, since
            // ShortcutsList emits no rows.
            ShortcutsList(
                currentShortcutsList = currentShortcuts,
                unUsedShortcutsList = unusedShortcuts,
                addToShortcut = state::addShortcut,
            )
        }
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    }
}

@Composable
internal fun LoadingPlaceholder() {
    // The clip uses the same 16 radius as RoundedCard, so the grey gradient's corners match the
    // loaded card it stands in for.
    GradientSurface(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(Spacing.SMALL_16.space)),
        color = ColorToken.GREY_10.color,
        content = {
            WeightedRowWithLoaderAndArrowComposable()
            WeightedRowWithLoaderAndArrowComposable()
        },
    )
}

@Composable
internal fun InfoBanner() {
    // The trailing icon has a null content description, so accessibility services skip it and read
    // only the message.
    WeightedRowWithIcon(
        modifier = Modifier
            .background(color = ColorToken.INFO_BG.color)
            .padding(Spacing.SMALL_16.space),
        title = stringResource(id = R.string.shortcuts_limit_reached_message),
        titleContent = { message ->
            BodyText(
                modifier = Modifier
                    .padding(horizontal = Spacing.SMALL_16.space)
                    .testTag("limitReachMessage"),
                text = message,
            )
        },
        trailingContent = {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        },
    )
}

/**
 * The content lambda takes no PaddingValues, so the lint check for an unused scaffold padding
 * parameter is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun ShortcutsScaffold(
    actions: Map<String, (Array<Any>) -> Unit>,
    state: EditShortcutsViewModel,
) {
    // ToolbarComposable is built from the actions map and invoked directly with the current
    // composer, so it composes in the top-bar slot.
    Scaffold(
        topBar = { ToolbarComposable(actions).invoke(currentComposer, 0) },
        content = { ShortcutsScreen(state = state) },
    )
}

@Composable
internal fun ShortcutsList(
    currentShortcutsList: List<ShortcutsBase>,
    unUsedShortcutsList: List<ShortcutsBase>,
    addToShortcut: (ShortcutsBase) -> Unit,
) {
    // The theme background fills the column inside the white card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background),
    ) {
        // Each row's title is a string resource looked up by ShortcutTypeParser from the
        // shortcut's resourceKey.
        unUsedShortcutsList.forEachIndexed { index, shortcut ->
            WeightedRowWithIcon(
                modifier = Modifier
                    .height(Spacing.MEDIUM_60.space)
                    .padding(Spacing.SMALL_16.space),
                title = stringResource(id = ShortcutTypeParser.parseShortcutType(shortcut.resourceKey).title),
                titleContent = { title ->
                    BodyText(
                        modifier = Modifier
                            .padding(horizontal = Spacing.SMALL_16.space)
                            .clickableWithRipple {
                                // The lambda captures this iteration's shortcut, so tapping the
                                // title or the add icon passes the same item to addToShortcut.
                                addToShortcut(shortcut)
                            }
                            .testTag("unusedShortCuts"),
                        text = title,
                        color = ColorToken.GREY_85.color,
                    )
                },
                trailingContent = {
                    IconButton(onClick = { addToShortcut(shortcut) }) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                },
            )
            // Adds dividers only between rows: with 3 items, indexes 0 and 1 get one (2 != index),
            // while index 2, the last, does not.
            if (unUsedShortcutsList.size - 1 != index) {
                Divider(modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space))
            }
        }
    }
}
