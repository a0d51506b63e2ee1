/*
 * ApiResponseException for unauthorized responses. Its message is "Unauthorized: " plus the CDS
 * error code, for example "Unauthorized: null" when no code is given.
 */
package app.gigya

import app.errors.ApiResponseException
import cds.CdsErrorResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Response

@Instrumented
class UnauthorizedError(
    httpResponseStatusCode: Int,
    cdsErrorCode: String?,
    response: Response,
    cdsResponse: CdsErrorResponse? = null
) : ApiResponseException(httpResponseStatusCode, String.format("Unauthorized: %s", cdsErrorCode), response, cdsErrorCode, cdsResponse)
