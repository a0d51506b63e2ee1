/*
 * Hosts the delete-account flow in a Scaffold with a title bar and a two-page pager. The pager
 * state and coroutine scope are created here and shared with both the back action and
 * PagerContentLambda, so both move the same pager. Callbacks are passed through as a map keyed by
 * string.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.button.TitleBar
import app.button.createActionIcon
import app.ui.typography.Spacing
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel
import kotlin.jvm.functions.FunctionN

@Composable
internal fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    callbacks: Map<String, FunctionN<Unit>>
) {
    // The pageCount lambda fixes the pager at two pages, indices 0 and 1, so ScrollToLastPage ends
    // on page 1.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // This scope is tied to the composition, so page animations launched from the back action or
    // the page content are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            // Back steps the pager back one page, or leaves through "on back" on the first page.
            val backAction = remember(pagerState, coroutineScope, callbacks) {
                // Keyed on these three values, the action is rebuilt only when one of them
                // changes, not on every recomposition.
                BackClickAction(pagerState, coroutineScope, callbacks)
            }
            TitleBar(
                title = stringResource(R.string.delete_account),
                navigationIcon = createActionIcon(backAction),
                windowInsets = WindowInsets(Spacing.NONE.space)
            )
        }
    ) { paddingValue ->
        PagerContentLambda(
            pagerState,
            viewModel,
            coroutineScope,
            callbacks
        )(paddingValue)
    }
}
