package flyermapper

import ca.renlerix.retail.flyers.presentation.model.FlyerFilters
import com.tortano.android.bellatec.FilterOptions
import mapping.Transformer

/** Maps the app's flyer filters to the flyer library's search filters. */
class ResourceCache : Transformer<FlyerFilters, FilterOptions> {
    override fun transform(from: FlyerFilters): FilterOptions =
        FilterOptions(from.text, from.saving, from.category, from.subcategory)
}
