package app.errors

import app.cds.CdsException

/**
 * This class defines any errors related to no internet.
 *
 */
open class NoInternetException : CdsException(
    httpResponseStatusCode = 0,
    message = "Connectivity issue: Internet connection is unavailable.",
    cdsResponse = null,
    cdsErrorCode = null
)
