package errors

/**
 * The server answered a request with an error.
 */
class ServerErrorException(message: String? = null) : Exception(message)
