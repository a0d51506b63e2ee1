package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel

/**
 * callbacks is passed unchanged to both the top bar and the pager content; this function invokes
 * none of them itself.
 */
@Composable
internal fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    callbacks: Map<String, (Array<Any?>) -> Unit>
) {
    // Two pages; ScrollToLastPage targets pageCount - 1, so index 1 here.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    // Top bar and content share one pager state and scope, so either can scroll the same pager.
    Scaffold(
        topBar = {
            DeleteAccountStepOneContent(
                pagerState,
                coroutineScope,
                callbacks
            )
        }
    ) { paddingValue ->
        PagerContentLambda(
            pagerState,
            viewModel,
            coroutineScope,
            callbacks,
            paddingValue
        )
    }
}
