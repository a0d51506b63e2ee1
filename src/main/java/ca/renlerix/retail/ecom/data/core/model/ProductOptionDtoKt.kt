/*
 * Maps ProductOptionDto objects to domain ProductOption entities. A null DTO list becomes an empty
 * list, and media without a url are dropped.
 */
@file:JvmName("ProductOptionDtoKt")

package ca.renlerix.retail.ecom.data.core.model

import ca.renlerix.retail.ecom.domain.core.entity.product.ProductOption

fun ProductOptionDto.toProductOption() = ProductOption(
    display,
    descriptor,
    ArrayList(values.map { it.toProductOptionValue() }),
    mediaSet?.mapNotNull { it.url } ?: emptyList(),
    false
)

fun List<ProductOptionDto>?.toProductOptions(): List<ProductOption> =
    this?.map { it.toProductOption() } ?: emptyList()
