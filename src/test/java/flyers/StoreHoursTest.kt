/*
 * Feeds StoreOpeningHoursMapper two day records and reads the WorkingDay entries it puts into a
 * SparseArray keyed by Calendar day constants. Monday's record gives 09:00 PM first and 08:00 AM
 * second. The mapped day still opens at 08:00 AM, closes at 09:00 PM, and has numeric openHours
 * below closeHours. Tuesday, with no times, maps to WorkingHours.UNSET.
 */
package flyers

import android.app.Application
import android.util.SparseArray
import app.hours.WorkingDay
import app.hours.WorkingHours
import app.mapping.SubsidizedSthMapper
import app.storehours.StoreOpeningHoursMapper
import ca.renlerix.retail.ecom.data.store.model.OpeningWeekDayDto
import ca.renlerix.retail.ecom.data.store.model.TimeDto
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreHoursTest {

    @Test
    fun aDayOpensAtItsOpeningTimeAndAClosedDayWithoutTimesIsUnset() {
        // addOpeningHours fills this array in place.
        val week = SparseArray<WorkingDay>()
        StoreOpeningHoursMapper(SubsidizedSthMapper()).addOpeningHours(
            week,
            listOf(
                OpeningWeekDayDto("Monday", false, TimeDto("09:00 PM"), TimeDto("08:00 AM"), null),
                OpeningWeekDayDto("Tuesday", true, null, null, null)
            )
        )
        val monday = week[Calendar.MONDAY].hours
        assertEquals("08:00 AM", monday.formattedOpenHours)
        assertEquals("09:00 PM", monday.formattedCloseHours)
        // Checks the numeric values as well as the formatted strings.
        assertTrue(monday.openHours < monday.closeHours)
        assertEquals(WorkingHours.UNSET, week[Calendar.TUESDAY].hours)
    }
}
