/*
 * Maps a ProductOptionValueDto to ProductOptionValue. A null value becomes an empty string, and
 * media that convert to null are dropped.
 */
@file:JvmName("ProductOptionValueDtoKt")

package ca.renlerix.retail.ecom.data.core.model

import ca.renlerix.retail.ecom.domain.core.entity.product.ProductOptionValue

fun ProductOptionValueDto.toProductOptionValue() = ProductOptionValue(
    id,
    value.orEmpty(),
    skuCodes,
    mediaSet?.mapNotNull { it.toHybrisMedia() } ?: emptyList()
)
