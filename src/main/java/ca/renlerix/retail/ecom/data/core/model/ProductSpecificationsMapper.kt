/*
 * Turns specification entries into "label: value" strings, giving an empty list for a null list.
 */
@file:JvmName("ProductSpecificationsMapper")

package ca.renlerix.retail.ecom.data.core.model

fun List<ProductSpecificationsDto>?.toSpecifications(): List<String> = this?.map {
    it.toSpecification()
}.orEmpty()

fun ProductSpecificationsDto.toSpecification(): String = "$label: $value"
