/*
 * Signals a failed OTP code check as an API response error. Its message embeds the error code, and
 * a null code prints as null.
 */
package ca.renlerix.retail.common.data.networking.model

import app.errors.ApiResponseException
import cds.CdsErrorResponse
import okhttp3.Response

class OtpCodeValidationException(
    httpResponseStatusCode: Int,
    cdsErrorCode: String?,
    response: Response,
    cdsResponse: CdsErrorResponse? = null
) : ApiResponseException(
    httpResponseStatusCode,
    String.format("Otp code validation failure: %s", cdsErrorCode),
    response,
    cdsErrorCode,
    cdsResponse
)
