/*
 * Parcelable pair of a token string and an email string for one-time-code flows.
 */
package ca.renlerix.retail.common.domain.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpData(val vToken: String, val otpEmail: String) : Parcelable
