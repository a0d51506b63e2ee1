/*
 * Describes one promise: a required amount, date and editable string, plus a nullable id, method
 * and paid value.
 */
package ca.renlerix.bank.brilanix.networking.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromiseInfo(
    val id: String?,
    val promiseAmt: Double,
    val promiseDate: String,
    val editable: String,
    val promiseMethod: String?,
    val promisePaid: String?
) : Parcelable
