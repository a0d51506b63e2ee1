/*
 * Response exception for a partially authorized request. It keeps the HTTP status, the response,
 * the CDS error code and an optional error body. Its message reads "Partially authorized: "
 * followed by the code, and a null code prints as null.
 */
package app.gigya

import cds.CdsErrorResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import app.errors.ApiResponseException
import okhttp3.Response

@Instrumented
class PartialAuthException(
        httpResponseStatusCode: Int,
        cdsErrorCode: String?,
        response: Response,
        cdsResponse: CdsErrorResponse?  = null
) : ApiResponseException(
        httpResponseStatusCode,
        java.lang.String.format("Partially authorized: %s", cdsErrorCode),
        response,
        cdsErrorCode,
        cdsResponse)
