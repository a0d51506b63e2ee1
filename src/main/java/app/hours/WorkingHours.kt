/*
 * Holds opening and closing times with display strings; UNSET uses -1 and CLOSED uses -2 for both
 * times, with empty strings.
 */
package app.hours

data class WorkingHours(val openHours: Long, val closeHours: Long, val formattedOpenHours: String, val formattedCloseHours: String) {
    companion object {
        val UNSET = WorkingHours(-1, -1, "", "")
        val CLOSED = WorkingHours(-2, -2, "", "")
    }
}
