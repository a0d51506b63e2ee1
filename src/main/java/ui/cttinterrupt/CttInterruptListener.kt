package ui.cttinterrupt

internal interface CttInterruptListener {
    /**
     * Receives true from the confirm row and false from the cancel button.
     */
    fun onResult(action: Boolean)
    /**
     * Sent by the close button, with no result value.
     */
    fun onDismiss()
}
