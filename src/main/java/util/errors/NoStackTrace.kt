package util.errors

/** The empty stack trace that BaseCancellationException sets instead of walking the stack. */
object NoStackTrace {
    @JvmField
    val elements: Array<StackTraceElement> = arrayOf()
}
