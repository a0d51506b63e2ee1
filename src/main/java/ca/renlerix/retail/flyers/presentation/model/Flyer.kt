package ca.renlerix.retail.flyers.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import language.FlyerLanguage
import java.time.LocalDate

/**
 * UI model for a Flyer.
 */
@Parcelize
data class Flyer(
    val id: String,
    val title: String,
    val flyerTitle: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val thumbnailUrl: String,
    val logoUrl: String,
    val storeId: String,
    val language: FlyerLanguage,
    val jobName: String,
    val category: String,
    val filters: FlyerFilters?,
    val isBlockedFlyer: Boolean?
) : Parcelable
