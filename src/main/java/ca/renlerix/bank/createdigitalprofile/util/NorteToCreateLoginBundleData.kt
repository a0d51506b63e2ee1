/*
 * Bundles the login-creation inputs and the consent flag as a Parcelable; only isConsentGranted is
 * non-nullable.
 */
package ca.renlerix.bank.createdigitalprofile.util

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NorteToCreateLoginBundleData(
    val emailAddress: String?,
    val UserName: String?,
    val password: String?,
    val screenType: String?,
    val isConsentGranted: Boolean
) : Parcelable
