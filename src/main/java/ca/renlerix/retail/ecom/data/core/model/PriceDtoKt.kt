/*
 * Maps a PriceDto to the domain Price, copying value, maxPrice and minPrice unchanged, nulls
 * included.
 */
package ca.renlerix.retail.ecom.data.core.model

import ca.renlerix.retail.ecom.domain.core.entity.Price

fun PriceDto.toPrice() = Price(
    value = value,
    maxPrice = maxPrice,
    minPrice = minPrice
)
