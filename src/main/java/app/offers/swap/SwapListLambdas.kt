/*
 * Gives the swap list named handles for its empty-state and spacer item contents.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SwapListLambdas {
    val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit = EmptyItemLambda

    val SPACER_ITEM: @Composable LazyItemScope.() -> Unit = SpacerItemLambda
}
