package analytics.events2

/** A handled exception to record, with its attributes. */
data class ExceptionEvent(
    val exception: Throwable,
    val attributes: Map<String, Any?>? = null
) : Event2 {
    val message: String? get() = exception.message
}
