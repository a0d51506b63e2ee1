/*
 * Parcelable Gson model of a card authentication response; both enrollment states are private, so
 * outside code can read only destinationEmail, which may be null.
 */
package ca.renlerix.bank.norteto_repository.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthenticateCardResponseDto(
    @SerializedName("eStatementEnrollmentState") private val eStatementEnrollmentState: String,
    @SerializedName("eMarketingOptInState") private val eMarketingOptInState: String,
    @SerializedName("destinationEmail") val destinationEmail: String?,
) : Parcelable
