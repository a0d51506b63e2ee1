/*
 * Turns a flyer product-id response into its non-null prodId values, or an empty list when results
 * is null.
 */
package data.flyers

import ca.renlerix.retail.ecom.data.flyers.model.FlyerProductIdDto
import mapping.Transformer

class FlyerProductIdMapper : Transformer<FlyerProductIdDto, List<String>> {
    override fun transform(item: FlyerProductIdDto): List<String> {
        return item.results?.mapNotNull { it.prodId } ?: listOf()
    }
}
