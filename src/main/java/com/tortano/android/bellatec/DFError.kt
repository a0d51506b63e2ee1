/*
 * Error kinds raised through BellaTecException, each holding the text that becomes the exception
 * message. BellaTec throws the MISSING values from its constructor, and NOT_FOUND, TIMEOUT or
 * INVALID from its network calls.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class DFError(val message: String) {
    UNAUTHORIZED("The request was not authorized, typically due to an invalid subscription key"),
    NOT_FOUND("The request resulted in a 404 not found, typically due to an invalid publication id"),
    PUBLICATION_NOT_FOUND("The request was not found, typically due to an invalid publication id"),
    MISSING_SUBSCRIPTION_KEY("The subscription key is missing during BellaTec initialization"),
    MISSING_CLIENT("The client is missing during BellaTec initialization"),
    MISSING_BANNER("The banner is empty during BellaTec initialization"),
    /**
     * Covers non-404 failure statuses, null responses and any unexpected exception.
     */
    INVALID("An unhandled BellaTec exception has occurred"),
    TIMEOUT("The server did not respond within an expected duration")
}
