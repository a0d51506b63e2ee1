/*
 * Gson model of an error body with status, message, log-message, errCode and description. Each
 * field is nullable and has a getter that returns it unchanged.
 */
package ca.renlerix.retail.common.data.networking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CdsErrorResponseDto(
    @Expose
    @SerializedName("status")
    private val status: String? = null,
    @Expose
    @SerializedName("message")
    private val message: String? = null,
    @Expose
    @SerializedName("log-message")
    private val logMessage: String? = null,
    @Expose
    @SerializedName("errCode")
    private val errCode: String? = null,
    @Expose
    @SerializedName("description")
    private val description: String? = null
) {
    fun getDescription(): String? {
        return description
    }

    fun getErrCode(): String? {
        return errCode
    }

    fun getLogMessage(): String? {
        return logMessage
    }

    fun getMessage(): String? {
        return message
    }

    fun getStatus(): String? {
        return status
    }
}
