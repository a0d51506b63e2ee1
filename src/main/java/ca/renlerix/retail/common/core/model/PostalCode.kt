/*
 * Holds a nullable postal code and whether the user set it, as a Parcelable.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostalCode(
        val postalCode: String?,
        val isSetByUser: Boolean,
) : Parcelable
