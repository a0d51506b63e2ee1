@file:JvmName("VideoDtoKt")

package ca.renlerix.retail.ecom.data.core.model

import ca.renlerix.retail.ecom.domain.core.entity.product.Video

import logging.AppLogger

/**
 * Transforms a [VideoDto] receiver into a [Video] object for domain use,
 * with explicit checks for required fields.
 *
 * @return the [Video] built from the DTO, or null if any required field is missing.
 */
fun VideoDto.toVideo(): Video? {
    return try {
        Video(
            title = requireNotNull(title),
            url = requireNotNull(url),
            thumbnailUrl = requireNotNull(thumbnail),
        )
    } catch (e: IllegalArgumentException) {
        // The first null among title, url and thumbnail throws; the DTO is logged and mapped to
        // null.
        AppLogger.e("Invalid video DTO state: ${e.message}")
        null
    }
}

/**
 * A null list gives an empty list; null entries and DTOs missing required fields are dropped.
 */
fun List<VideoDto?>?.toVideos(): List<Video> = this?.mapNotNull { it?.toVideo() } ?: emptyList()
