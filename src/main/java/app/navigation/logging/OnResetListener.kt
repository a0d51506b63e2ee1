package app.navigation.logging

/**
 * Callback for a reset event. It takes no arguments and returns nothing.
 */
interface OnResetListener {
    fun onReset()
}
