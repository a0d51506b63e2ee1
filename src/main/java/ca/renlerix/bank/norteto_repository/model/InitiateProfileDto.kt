/*
 * Parcelable model that Gson fills from the "jwt" and "panCertificate" keys of a JSON payload.
 */
package ca.renlerix.bank.norteto_repository.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InitiateProfileDto(
    @SerializedName("jwt") val jwt: String,
    @SerializedName("panCertificate") val panCertificate: String,
) : Parcelable
