/*
 * Holds a start and end date as a Parcelable, so it can travel between Android components.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class DateRange(
        val startDate: Date,
        val endDate: Date,
) : Parcelable
