package mapper

import ca.renlerix.retail.flyers.presentation.model.Flyer
import com.tortano.android.bellatec.Publication
import flyermapper.ResourceCache
import flyermapper.ResourceProvider

/** Maps the app's Flyer back to the flyer library's publication attributes, which the flyer view shows. */
class ToPublication(private val languageMapper: ResourceProvider, private val filtersMapper: ResourceCache) {

    operator fun invoke(flyer: Flyer): Publication.Attributes = with(flyer) {
        Publication.Attributes(
            id, title, flyerTitle, startDate, endDate, thumbnailUrl, logoUrl, storeId,
            languageMapper.transform(language), jobName, category, filters?.let(filtersMapper::transform), isBlockedFlyer
        )
    }
}
