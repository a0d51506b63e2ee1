/*
 * Draws an empty Box whose height is the MEDIUM_24 spacing value. This gives a fixed vertical gap
 * when called from inside a lazy list item.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

@Suppress("LocalVariableName", "FunctionName")
class LazyItemSpacerLambda {

    @Composable
    operator fun invoke(scope: LazyItemScope) =
        Box(modifier = Modifier.height(Spacing.MEDIUM_24.space))
}
