package ca.renlerix.retail.account.core.common.deleteaccount

import androidx.compose.runtime.MutableState

class ShowDialogCallback(private val showDialogState: MutableState<Boolean>) :
    (Array<Any>) -> Unit {

    /**
     * Ignores params and only raises the flag that makes renderContent show the confirmation
     * dialog.
     */
    override fun invoke(params: Array<Any>) {
        showDialogState.value = true
    }
}
