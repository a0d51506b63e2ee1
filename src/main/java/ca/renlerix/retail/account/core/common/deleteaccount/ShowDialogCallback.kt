/*
 * Zero-argument callback for the "on delete" action. Setting the shared flag makes renderContent
 * show the confirmation dialog, unless the screen is loading.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import kotlin.jvm.functions.FunctionN
import androidx.compose.runtime.MutableState

class ShowDialogCallback(private val showDialogState: MutableState<Boolean>) :
    FunctionN<Unit> {

    override val arity: Int get() = 0

    override fun invoke(vararg params: Any?) {
        showDialogState.value = true
    }
}
