/*
 * Parcelable quick-filter selection that holds its ToggleFilter children, a product count, its
 * selected state and an optional undo link.
 */
package ca.renlerix.retail.ecom.presentation.quick_filters.model

import android.os.Parcelable
import app.common.FeatureCheck
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionFilter(
    val selectionFilterId: String?,
    val selectionFilterText: String,
    val selectionFilterIsSelected: Boolean,
    val selectionFilterProductsCount: Int,
    val undoLink: String?,
    val filters: ArrayList<ToggleFilter>,
) : FeatureCheck, Parcelable {
    /**
     * FeatureCheck's isEnabled mirrors selectionFilterIsSelected, so a selected filter reports
     * itself as enabled.
     */
    override val isEnabled: Boolean get() = selectionFilterIsSelected
}
