/*
 * Lazy list item that draws the card under the shortcut row, followed by a small spacer. The
 * shortcut list is filtered by the supplemental, select and flyer flags. That result chooses the
 * label and icon, and the click is wired to the add-shortcut entry of the actions map.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.compose.components.ShadowedCard
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import app.shortcuts.edit.filterShortcuts

public class ShortcutButtonItem(
    private val shortcuts: List<ShortcutsBase>,
    private val isSupplemental: Boolean,
    private val isSelectActive: Boolean,
    private val isFlyerEnabled: Boolean,
    private val isLoading: State<Boolean>,
    private val actions: Map<String, Any>) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val activeShortcuts = filterShortcuts(
            shortcuts,
            isSupplemental,
            isSelectActive,
            isFlyerEnabled
        )

        // Zero filtered shortcuts gives the add label, and one or more gives the edit label.
        val textResourceId: Int = if (activeShortcuts.isNotEmpty()){
            R.string.edit_shortcuts_label
        } else{
            R.string.add_shortcuts_label
        }

        // Rebuilt only when the isLoading or actions object changes. It reads isLoading.value at
        // click time, so the action runs only while that state holds true. A missing map entry
        // throws through !!.
        val actionThunk = remember(isLoading, actions){
            {  if(isLoading.value){
                @Suppress("UNCHECKED_CAST")
                (actions["bank_dashboard_add_shortcut_click_action"]!! as (Array<out Any?>) -> Unit)
                    .invoke(arrayOf<Any?>())
            } }
        }

        // The filter is evaluated again for the icon
        val optImg = if (filterShortcuts(shortcuts, isSupplemental, isSelectActive, isFlyerEnabled).isEmpty() &&
            isLoading.value
        ) {
            // Chosen only when filtering leaves nothing and isLoading is true.
            R.drawable.add_icon
        } else {
            null
        }

        // The same loading state is passed into ShadowedCard along with the chosen label and
        // optional icon.
        ShadowedCard(
            Modifier.clickableNoRipple(actionThunk)
                // Test identifier for UITest
                .testTag("dashboard:shortCutButton"),
            stringResource(textResourceId),
            isLoading,
            ColorToken.GREY_10.color,
            optImg
        )
        // TINY_8 spacing sits below the card inside the same lazy item.
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
    }
}
