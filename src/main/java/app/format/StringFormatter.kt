package app.format

/** Small text formatting helpers. */
object StringFormatter {
    /** Puts [pad] in front of the value, e.g. padLeft(7, "0") gives "07". */
    @JvmStatic
    fun padLeft(value: Int, pad: String): String = pad + value
}
