/*
 * Supplies a composable slot that takes padding values and draws the shortcuts screen for the
 * given view model inside a full-size column. The column has a grey background, stacks its
 * children from the top and scrolls vertically.
 */
package app.shortcuts.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.color.ColorToken as AppColor

class ColumnContent(private val item: EditShortcutsViewModel) :
    @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        it: PaddingValues
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColor.GREY_3.color)
                .verticalScroll(rememberScrollState())
        ) {
            ShortcutsScreen(state = item)
        }
    }

}
