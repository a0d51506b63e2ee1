/*
 * Wraps a list of PromiseInfo entries so the whole list can travel as one Parcelable.
 */
package ca.renlerix.bank.brilanix.networking.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentPromisesDto(
    val promiseInfo: List<PromiseInfo>
) : Parcelable
