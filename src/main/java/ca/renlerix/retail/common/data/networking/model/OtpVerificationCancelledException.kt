package ca.renlerix.retail.common.data.networking.model

import app.errors.ApiResponseException
import cds.CdsErrorResponse
import okhttp3.Response

/**
 * Thrown when the OTP verification was cancelled.
 */
class OtpVerificationCancelledException(
    httpResponseStatusCode: Int,
    cdsErrorCode: String?,
    response: Response,
    cdsResponse: CdsErrorResponse? = null
) : ApiResponseException(
    httpResponseStatusCode,
    String.format("Otp verification cancelled: %s", cdsErrorCode),
    response,
    cdsErrorCode,
    cdsResponse
)
