/*
 * Maps the callId and regToken JSON keys, and either one stays null when the key is absent.
 */
package account.dto

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("callId")
    val callId: String? = null,

    @SerializedName("regToken")
    val regToken: String? = null
)
