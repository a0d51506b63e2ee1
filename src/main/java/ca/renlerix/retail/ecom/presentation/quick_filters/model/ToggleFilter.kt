/*
 * Parcelable single toggle filter with its text, product count, link, and flags for show-only and
 * default state.
 */
package ca.renlerix.retail.ecom.presentation.quick_filters.model

import android.os.Parcelable
import app.common.FeatureCheck
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToggleFilter(
    val toggleFilterId: String?,
    val toggleFilterText: String,
    val toggleFilterIsSelected: Boolean,
    val toggleFilterProductsCount: Int,
    val link: String,
    val isShowOnlySection: Boolean,
    val isDefaultFilter: Boolean
) : FeatureCheck, Parcelable {

    /**
     * isEnabled returns toggleFilterIsSelected, so FeatureCheck callers treat a selected toggle as
     * enabled.
     */
    override val isEnabled: Boolean get() = toggleFilterIsSelected
}
