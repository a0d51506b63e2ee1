/*
 * Maps media DTOs to domain media; a missing url yields null, and a missing mediaType becomes
 * empty.
 */
@file:JvmName("HybrisMediaDtoKt")

package ca.renlerix.retail.ecom.data.core.model

import ca.renlerix.retail.ecom.domain.core.entity.product.HybrisMedia

/**
 * Converts [HybrisMediaDto] to [HybrisMedia].
 */
fun HybrisMediaDto.toHybrisMedia(): HybrisMedia? {
    return url?.let { HybrisMedia(mediaType.orEmpty(), it) }
}
