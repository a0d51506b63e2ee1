/*
 * Pairs a transient reference id and masked card number with a nullable promise date, amount, paid
 * value and id.
 */
package ca.renlerix.bank.brilanix.networking.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentPromisesMatchedInfo(
    val transientReferenceId: String,
    val maskedCardNumber: String,
    val promiseDate: String?,
    val promiseAmount: Double?,
    val promisePaid: String?,
    val id: String?
) : Parcelable
