package errors

/**
 * A load that found nothing to show, such as a month with no transactions.
 */
class NoDataException(message: String? = null) : Exception(message)
