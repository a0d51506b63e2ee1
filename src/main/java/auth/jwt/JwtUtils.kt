package auth.jwt

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.StandardCharsets

object JwtUtils {

    /**
     * Get the claim with the given name from a JWT.
     *
     * @param token The token which contains the claim.
     * @param claimName The name of the claim to get.
     *
     * @return The claim if found, or empty string.
     */
    @JvmStatic
    fun getClaim(token: String?, claimName: String?): String {
        if (token.isNullOrEmpty()) {
            return ""
        }
        return try {
            val jsonObject = decodePayload(token)
            jsonObject.getString(claimName)
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ""
        }
    }

    @Throws(JSONException::class)
    fun decodePayload(token: String): JSONObject {
        val parts =
            token.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only the second dot-separated segment is decoded, using base64url.
        val data = Base64.decode(parts[1], Base64.URL_SAFE)
        return JSONObject(String(data, StandardCharsets.UTF_8))
    }
}
