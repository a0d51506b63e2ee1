/*
 * Carries a card with its transient reference id and three nullable offer values as one Parcelable
 * value; Parcelize generates the parcel code.
 */
package ca.renlerix.bank.brilanix.networking.model

import android.os.Parcelable

import ca.renlerix.retail.bank.network.core.model.BankCardInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class GartaZaModel(
    val transientReferenceId: String,
    val bankCardInfo: BankCardInfo,
    val offerType: String?,
    val offerCode: String?,
    val offerAmt: Double?,
) : Parcelable
