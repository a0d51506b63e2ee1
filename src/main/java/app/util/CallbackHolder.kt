package app.util

/**
 * Makes the list of callbacks that [LazyHolder] holds, on first read.
 */
class CallbackHolder : () -> MutableList<() -> Unit> {
    override fun invoke(): MutableList<() -> Unit> = mutableListOf()
}
