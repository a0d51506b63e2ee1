/*
 * Parcelable navigation payload that pairs a string-resource title with a list of Parcelable
 * content items for the screen.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureSpecificationBundleModel(
    @StringRes val title: Int,
    val content: ArrayList<Parcelable>,
) : Parcelable
