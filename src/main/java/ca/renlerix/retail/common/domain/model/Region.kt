/*
 * Parcelable region with a required name plus optional code and ISO code.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(val name: String, val code: String?, val isoCode: String?) : Parcelable
