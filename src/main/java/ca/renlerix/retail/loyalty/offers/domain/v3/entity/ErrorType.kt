/*
 * Models error kinds as stateless objects under a sealed parent, each made parcelable by the
 * Parcelize plugin.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ErrorType : Parcelable {

    @Parcelize
    data object GenericError : ErrorType()

    @Parcelize
    data object UnauthorizedError : ErrorType()

    @Parcelize
    data object SwapInProgressOfferUsedError : ErrorType()

    @Parcelize
    data object SwapInProgressOfferAlreadyExistError : ErrorType()
}
