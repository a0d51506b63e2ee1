package serialization

/**
 * Extends IllegalArgumentException, so handlers for that type also catch serialization failures.
 */
open class SerializationException : IllegalArgumentException {
    /**
     * Creates an instance of this exception without a message.
     */
    constructor() : super()

    /**
     * Creates an instance of this exception with an optional message.
     */
    constructor(message: String?) : super(message)

    /**
     * Creates an instance of this exception with a message and a cause.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Creates an instance of this exception with a cause.
     */
    constructor(cause: Throwable?) : super(cause)
}
