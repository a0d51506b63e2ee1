/*
 * Hides a sheet by writing false into the Boolean state the shared reference holds.
 */
package app.ui.cards

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class DismissSheetAction(val sheetState: Ref.ObjectRef<MutableState<Boolean>>) : () -> Unit {
    override operator fun invoke() {
        sheetState.element.value = false
    }
}
