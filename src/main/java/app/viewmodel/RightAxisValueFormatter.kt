package app.viewmodel

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the benefits chart's right (dollar) axis: a whole-dollar amount such as "$25".
 */
class RightAxisValueFormatter : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return "$" + value.toInt()
    }
}
