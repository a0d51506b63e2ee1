package resources

import ca.renlerix.retail.flyers.presentation.model.FlyerFilters
import com.tortano.android.bellatec.FilterOptions
import mapping.Transformer

/** Maps the flyer library's search filters to the app's flyer filters. */
class ResourceResolver : Transformer<FilterOptions, FlyerFilters> {
    override fun transform(from: FilterOptions): FlyerFilters =
        FlyerFilters(from.text, from.saving, from.category, from.subcategory)
}
