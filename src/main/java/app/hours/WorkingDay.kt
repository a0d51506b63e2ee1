package app.hours

/**
 * Pairs a day's name with its hours and a closed flag.
 */
data class WorkingDay(val name: String, val hours: WorkingHours, val isClosed: Boolean)
