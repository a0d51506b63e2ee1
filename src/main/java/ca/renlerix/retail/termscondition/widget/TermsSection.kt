/*
 * Builds a composable block rather than drawing one. The returned lambda stacks two titled cards
 * in a full-width column, with the link card above a thin divider and the body card below, and
 * each card is wired to its own action.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ca.renlerix.retail.termscondition.R
import app.ui.typography.Spacing
import resources.ResourceColors

internal fun TermsSection(
    linkText: String,
    linkAction: () -> Unit,
    bodyText: String,
    bodyAction: () -> Unit
): @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        TitledCard(linkText, linkAction)

        // The divider is drawn in the primary text color at the thinnest spacing unit.
        TabRowDefaults.Divider(
            thickness = Spacing.TINY_1.space,
            color = ResourceColors.colorFor(R.color.color_text_primary)
        )

        TitledCard(bodyText, bodyAction)
    }
}
