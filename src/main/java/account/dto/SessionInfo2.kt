/*
 * Holds session token, secret and expiry values as nullable strings, with expires_in kept as text.
 */
package account.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SessionInfo2(
    @Expose
    @SerializedName("sessionToken")
    val sessionToken: String? = null,

    @SerializedName("sessionSecret")
    val sessionSecret: String? = null,

    @Expose
    @SerializedName("expires_in")
    val expiresIn: String? = null
) {

    /**
     * Labels the output "SessionInfo(" and prints all three fields, sessionSecret included.
     */
    override fun toString(): String {
        return "SessionInfo(sessionToken=" + sessionToken + ", sessionSecret=" + sessionSecret + ", expiresIn=" + expiresIn + ")"
    }
}
