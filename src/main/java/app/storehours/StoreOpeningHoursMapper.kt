/*
 * Turns store service DTOs into a SparseArray of WorkingDay keyed by Calendar day-of-week
 * constants. buildOpeningHours selects the services that match a store area. addOpeningHours then
 * resolves each weekly entry's day through a name cache filled at construction, picks a time
 * format and builds the hours.
 */
package app.storehours

import android.os.Build
import android.util.SparseArray
import app.hours.WorkingDay
import app.hours.WorkingHours
import app.mapping.SubsidizedSthMapper
import app.offers.dates.DateRangeFactory
import ca.renlerix.retail.ecom.data.store.model.OpeningWeekDayDto
import ca.renlerix.retail.ecom.data.store.model.ServiceDto
import ca.renlerix.retail.ecom.data.store.model.TimeDto
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

internal class StoreOpeningHoursMapper(val subsidizedSthMapper: SubsidizedSthMapper) {
    /**
     * Maps a lowercased day name to Calendar.DAY_OF_WEEK, for example "monday" to 2, and is filled
     * only by putDayName.
     */
    val dayIndexByName: MutableMap<String, Int> = HashMap()

    val shortDayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    val fullDayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    val amPmTimeFormat = SimpleDateFormat("hh:mm a", Locale.CANADA)
    val usTimeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    val militaryTimeFormat = SimpleDateFormat("HH 'h' mm", Locale.CANADA)


    /**
     * Runs Sunday through Saturday for both locales, giving up to 14 keys, and identical names in
     * the two locales share one key.
     */
    init {
        //Fill Day Name Cache
        for (i in Calendar.SUNDAY..Calendar.SATURDAY) {
            Calendar.getInstance().also { putDayName(it, i, Locale.CANADA) }
            Calendar.getInstance().also { putDayName(it, i, Locale.CANADA_FRENCH) }
        }
    }

    /**
     * Chooses the parse pattern from the closing-time string. Null gives the Canadian 12-hour
     * format. A string containing AM or PM gives the US 12-hour format on API levels above O_MR1
     * and the Canadian one otherwise. Anything else gives the 24-hour "HH 'h' mm" form, for
     * example "14 h 30".
     */
    fun pickTimeFormat(amPmTime: String?): SimpleDateFormat {
        return when {
            amPmTime == null -> amPmTimeFormat
            amPmTime.let { it.contains("AM") || it.contains("PM") } -> when {
                Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 -> usTimeFormat
                else -> amPmTimeFormat
            }
            else -> militaryTimeFormat
        }
    }

    /**
     * Null or empty services give an empty array. Names match case-insensitively, and if several
     * services match, later entries overwrite earlier days at the same index.
     */
    fun buildOpeningHours(storeArea: String, services: List<ServiceDto>?): SparseArray<WorkingDay> {
        val sth = SparseArray<WorkingDay>()
        if (services != null && services.isNotEmpty()) {
            for (service in services) {
                val name = service?.component2()?.lowercase(Locale.getDefault())
                val openingHours = service?.component4()
                if (name == storeArea.lowercase(Locale.getDefault()) && openingHours != null) {
                    addOpeningHours(sth, openingHours)
                }
            }
        }
        return sth
    }

    fun addOpeningHours(sth: SparseArray<WorkingDay>, items: List<OpeningWeekDayDto>) {
        for (openingWeekDay in items) {
            val dayName = openingWeekDay.component1()
            val isClosed = openingWeekDay.component2()
            val fromTime = openingWeekDay.component3()
            val toTime = openingWeekDay.component4()

            val index = dayIndexByName[dayName?.lowercase(Locale.getDefault())]
            // An unrecognised day name throws IllegalArgumentException, which abandons the
            // remaining items.
            requireNotNull(index) { String.format("Can't determine day of week: %s", dayName) }

            val fromTimeV = fromTime?.formattedHour
            val toTimeV = toTime?.formattedHour
            val timeFormat = pickTimeFormat(toTimeV)

            // Closed with a missing time gives UNSET. Both times present give a range even when
            // isClosed is true. Anything else gives CLOSED, for example an open day with no
            // closing time.
            val workingHours = when {
                isClosed == true && (toTimeV.isNullOrEmpty() || fromTimeV.isNullOrEmpty()) ->
                    WorkingHours.UNSET
                toTimeV !== null && fromTimeV !== null -> DateRangeFactory.create(toTimeV, fromTimeV, timeFormat, toTimeV, fromTimeV)
                else -> WorkingHours.CLOSED
            }
            sth.put(index, WorkingDay(
                try {
                    // Reparses the name with the short pattern and outputs the full default-locale
                    // name. On ParseException the raw name is kept, and a null name becomes an
                    // empty string.
                    dayName?.let { shortDayFormat.parse(it) }?.let { fullDayFormat.format(it) }
                } catch (pe: ParseException) {
                    pe.printStackTrace()
                    dayName
                } ?: "", workingHours, isClosed))
        }
    }
    fun putDayName(calendar: Calendar, i: Int, fr: Locale) {
        calendar[Calendar.DAY_OF_WEEK] = i
        val displayName = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.LONG_FORMAT,
            fr
        )?.replace(".", "") ?: ""
        // Periods are removed and the key is lowercased, matching the lowercased lookup in
        // addOpeningHours.
        dayIndexByName[displayName.lowercase(Locale.getDefault())] = i
    }

}
