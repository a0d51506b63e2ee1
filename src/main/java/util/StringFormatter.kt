package util

/** String helpers: format fills a template's %s places in order, combine joins two parts. */
object StringFormatter {
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)

    @JvmStatic
    fun combine(first: String, second: String): String = first + second
}
