/*
 * Holds an error body parsed by Gson, where errCode can also arrive under the key errorCode. Only
 * the code, request id, OTP email and vToken can be read; the other fields stay private.
 */
package ca.renlerix.retail.common.data.networking.model

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName(value = "errCode", alternate = ["errorCode"])
    private val errCode: String? = null,
    @SerializedName("requestId")
    private val requestId: String? = null,
    @SerializedName("errOrigin")
    private val errOrigin: String? = null,
    @SerializedName("error")
    private val error: String? = null,
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("statusCode")
    private val statusCode: Int? = null,
    @SerializedName("otpEmail")
    private val otpEmail: String? = null,
    @SerializedName("vToken")
    private val vToken: String? = null) {

    /**
     * Returns an empty string rather than null when no code is present, so callers can compare it
     * directly.
     */
    fun getErrCode(): String {
        return errCode.orEmpty()
    }

    fun getOtpEmail():String?{
        return otpEmail
    }
    fun getRequestId(): String {
        return requestId.orEmpty()
    }

    fun getVToken():String?{
        return vToken
    }
}
