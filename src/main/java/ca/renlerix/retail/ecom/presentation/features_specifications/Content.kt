/*
 * Sealed Parcelable list entries for the screen: a single feature string, or a specification made
 * of a label and a value.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Content : Parcelable {
    @Parcelize
    data class Feature(
        val feature: String,
    ) : Content()

    @Parcelize
    data class Specification(
        val label: String,
        val value: String,
    ) : Content()
}
