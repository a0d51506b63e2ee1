/*
 * Turns a publication's attributes into a clickable card. The start and end dates become
 * local-midnight Date values, which are formatted into a period string. The card content gets the
 * thumbnail URL, the title and that period string. A click hands the same attributes object back
 * to the caller.
 */
package app.flyers.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.compose.components.clickableWithRipple
import com.tortano.android.bellatec.Publication
import app.ui.typography.Spacing
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * FlyerCard2
 * Card showing a flyer's thumbnail, title and validity period.
 */
internal object FlyerCard2 {
    @Composable
    fun drawCard(
        flyerAttribute: Publication.Attributes,
        onCardClicked: (Publication.Attributes) -> Unit
    ) {
        val title = flyerAttribute.flyerTitle
        val image = flyerAttribute.thumbnailUrl
        // Each date is converted at the start of the day in the system zone, and the formatter
        // below also uses the default time zone. Because both use the same zone, the day shown is
        // the same as the day in the attributes.
        val startDate = flyerAttribute.startDate.atStartOfDay(ZoneId.systemDefault()).toInstant().let { Date.from(it) }
        val endDate = flyerAttribute.endDate.atStartOfDay(ZoneId.systemDefault()).toInstant().let { Date.from(it) }
        val locale = Locale.getDefault()

        val startCal = Calendar.getInstance(Locale.getDefault()).apply {
            time = startDate
        }
        val endCal = Calendar.getInstance(Locale.getDefault()).apply {
            time = endDate
        }
        // "MMMM dd" gives the full month name and a two-digit day in the default locale. For
        // example, March 28 to April 3 becomes "March 28 - April 03".
        val format = SimpleDateFormat("MMMM dd", locale)
        val day = SimpleDateFormat("dd", locale)
        format.timeZone = TimeZone.getDefault()
        // For example, March 5 to March 12 becomes "March 05 - 12", because the branch below drops
        // the month from the end date when both dates fall in the same month.
        val startDateString = format.format(startCal.time)
        // Within the same month only the end day is shown
        val endDateString = if(startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)) {
            day.format(endCal.time)
        } else {
            format.format(endCal.time)
        }
        // The joined range is passed as the single format argument of the period string resource.
        val period = stringResource(R.string.flyerCardEventPeriod,
            "$startDateString - $endDateString"
        )

        Card(
            modifier = Modifier
                .clickableWithRipple({onCardClicked(flyerAttribute)})
                .fillMaxWidth(),
            shape = RoundedCornerShape(Spacing.SMALL_16.space),
            elevation = Spacing.TINY_8.space
        ) {
            FlyerCardContent(imageUrl = image, title = title, description = period)
        }


    }
}
