/*
 * Carries session, token, card and cardholder values between screens as one Parcelable, with every
 * field nullable; @Parcelize generates the parcel reading and writing.
 */
package ca.renlerix.bank.createdigitalprofile.util

import android.os.Parcelable

import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto

import kotlinx.parcelize.Parcelize

@Parcelize
data class NorteToBundleData(
    val mobileSessionId: String?,
    val jwtToken: String?,
    val pinCertificate: String?,
    val creditCardNumber: String?,
    val productCode: String?,
    val authenticateCardInfo: AuthenticateCardResponseDto?,
    val preferredLanguage: String?,
    val cardholderProvince: String?
) : Parcelable
