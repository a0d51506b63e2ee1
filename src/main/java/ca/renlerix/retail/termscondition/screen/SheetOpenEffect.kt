package ca.renlerix.retail.termscondition.screen

import androidx.compose.runtime.MutableState
import eula.EulaEvent
import eula.EulaResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The province choice's Quebec launch (LaunchTermsAction): the current sheet leaves, then after a short pause the
 * Quebec choice is sent and the sheet shows again as pending.
 */
class SheetOpenEffect(
    private val onEvent: (EulaEvent) -> Unit,
    private val currentSheet: MutableState<EulaResult?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        currentSheet.value = null
        // Without the pause both writes land in one snapshot and the sheet is never removed.
        delay(10)
        onEvent(EulaEvent.OnQuebecSelected)
        currentSheet.value = EulaResult.Pending
    }
}
