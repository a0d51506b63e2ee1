package ca.renlerix.retail.termscondition.widget

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The bottom sheet's dismiss (LaunchCallbackAction): the sheet slides out, leaves the composition, then the caller
 * hears of it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAndDismiss(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        visible.value = false
        onDismiss()
    }
}
