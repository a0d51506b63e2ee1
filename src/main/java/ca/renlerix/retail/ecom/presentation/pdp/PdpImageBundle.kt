/*
 * Parcelable pair of an image string list and a position index into it.
 */
package ca.renlerix.retail.ecom.presentation.pdp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdpImageBundle(
    val position: Int,
    val imageList: ArrayList<String>,
) : Parcelable
