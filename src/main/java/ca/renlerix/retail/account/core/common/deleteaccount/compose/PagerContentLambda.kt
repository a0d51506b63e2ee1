/*
 * Supplies the scaffold body as a two-page pager: page 0 shows the first delete-account screen and
 * any other page shows the second. Leaving the flow goes through the callbacks map, which must
 * hold "on stay" and "on delete" or the !! throws. Each exit here also dispatches an analytics
 * event through the view model.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import app.event.DeleteAccountEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel
import kotlin.jvm.functions.FunctionN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerContentLambda(
    private val pagerState: PagerState,
    private val viewModel: DeleteAccountViewModel,
    private val scope: CoroutineScope,
    private val callbacks: Map<String, FunctionN<Unit>>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Swiping is disabled, so pages change only through animateScrollToPage calls, such as the
        // first screen's continue handler below or BackClickAction.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(padding),
            userScrollEnabled = false,
            pageContent = { page ->
                if (0 == page) {
                    DeleteAccountFirstScreen(
                        onContinue = {
                            scope.launch { pagerState.animateScrollToPage(1) }
                        },
                        onStay = {
                            viewModel.analytics.dispatch(
                                DeleteAccountEvent("triangle_AccountDeletion_Step1")
                            )
                            (callbacks["on stay"]!!)()
                        }
                    )
                } else {
                    // A card number is shown only when linkFlag is exactly "Y"; otherwise, or with
                    // no loyalty card or number, cardNumber is "" and the row is hidden.
                    val isLinkedToWallet = viewModel.accountRepository.account.linkFlag == "Y"
                    // Splits the card number into groups of four characters
                    val cardNumber = if (isLinkedToWallet) {
                        // For "1234567890123456" the regex yields "1234 5678 9012 3456 " and the
                        // trim drops the trailing space; a 10-character number gives "1234 5678
                        // 90".
                        viewModel.accountRepository.account.loyaltyCard?.number
                            ?.replace(Regex("(.{4})"), "\$0 ")
                            ?.trim { it <= ' ' } ?: ""
                    } else ""
                    // Both buttons dispatch the Step2 event; continue dispatches before calling
                    // "on delete", while stay calls "on stay" first.
                    DeleteAccountSecondScreen(
                        cardNumber = cardNumber,
                        onContinue = {
                            viewModel.analytics.dispatch(
                                DeleteAccountEvent("triangle_AccountDeletion_Step2")
                            )
                            (callbacks["on delete"]!!)()
                        },
                        onStay = {
                            (callbacks["on stay"]!!)()
                            viewModel.analytics.dispatch(
                                DeleteAccountEvent("triangle_AccountDeletion_Step2")
                            )
                        }
                    )
                }
            }
        )
    }
}
