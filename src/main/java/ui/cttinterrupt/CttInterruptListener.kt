package ui.cttinterrupt

internal interface CttInterruptListener {
    /**
     * Receives true from the close button (PositiveClickListener) and false from the cancel
     * button, or from the confirm row when the card has no click destination.
     */
    fun onResult(action: Boolean)
    /**
     * Sent by the confirm row when the card has a click destination, with no result value.
     */
    fun onDismiss()
}
