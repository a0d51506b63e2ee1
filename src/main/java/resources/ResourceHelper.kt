package resources

import ca.renlerix.retail.flyers.presentation.model.Flyer
import com.tortano.android.bellatec.Publication

/** Maps a flyer of the flyer library (its publication attributes) to the app's Flyer that screens pass on. */
class ResourceHelper(private val languageMapper: ResourceFormatter, private val filtersMapper: ResourceResolver) {

    fun toFlyer(attributes: Publication.Attributes): Flyer = with(attributes) {
        Flyer(
            id, title, flyerTitle, startDate, endDate, thumbnailUrl, logoUrl, storeId,
            languageMapper.transform(language), jobName, category, filters?.let(filtersMapper::transform), isBlockedFlyer
        )
    }

    fun map(attributes: Publication.Attributes): Flyer = toFlyer(attributes)
}
