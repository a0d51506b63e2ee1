/*
 * IOException subtype for ThreatMetrix and generic API failures that adds a nullable description
 * to the inherited error code.
 */
package app.di

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UnknownApiException : ApiException {
    val errorDescription: String?

    constructor(errorCode: Int) : super(errorCode.toString()) {
        this.errorDescription = ERROR_UNKNOWN_ERROR_DESC
    }

    /**
     * The given code is wrapped in the format string, so "Failed" is stored as "TMX
     * doProfileRequest Error: Failed".
     */
    constructor(errorCode: String, errorDescription: String?) : super(
        "TMX doProfileRequest Error: %s".format(errorCode),
    ) {
        this.errorDescription = errorDescription
    }

    companion object {
        const val ERROR_CODE_UNKNOWN_ERROR = 9999
        const val ERROR_UNKNOWN_ERROR_DESC = "APIunknownError"
    }
}
