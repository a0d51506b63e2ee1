/*
 * Optional filter values carried by a Flyer; each field defaults to null, so FlyerFilters() is
 * valid.
 */
package ca.renlerix.retail.flyers.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlyerFilters(
    val text: String? = null,
    val saving: Int? = null,
    val category: List<String>? = null,
    val subcategory: List<String>? = null
) : Parcelable
