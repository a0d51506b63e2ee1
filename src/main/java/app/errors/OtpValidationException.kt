package app.errors

import okhttp3.Response
import cds.CdsErrorResponse

/**
 * This class defines errors raised when OTP validation fails; the CDS error code is
 * included in the message.
 *
 */
class OtpValidationException(
    httpResponseStatusCode: Int,
    cdsErrorCode: String?,
    response: Response,
    cdsResponse: CdsErrorResponse? = null
) : ApiResponseException(
    httpResponseStatusCode = httpResponseStatusCode,
    message = String.format("Otp validation exception: %s", cdsErrorCode),
    response = response,
    cdsErrorCode = cdsErrorCode,
    cdsResponse = cdsResponse
)
