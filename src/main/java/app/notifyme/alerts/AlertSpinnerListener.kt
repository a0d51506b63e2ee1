/*
 * Applies a day-count choice from an alert preference spinner. It strips the unit word from the
 * chosen item, shows the bare number in the spinner's first child view, writes it into the
 * adapter's preference model at this listener's position and marks the adapter initialized.
 */
package app.notifyme.alerts

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import ca.renlerix.bank.notifyme.alerts.AlertPreferencesAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AlertSpinnerListener(private val adapter: AlertPreferencesAdapter, private val position: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
        adapter.selectedDays = parent.getItemAtPosition(i).toString()
        val days = adapter.activity.getString(R.string.ntfyme_day)
        // The items are the adapter's day counts: "0 day" becomes "0" and "1 day" becomes "1". Other
        // items lose the plural suffix instead.
        if (adapter.selectedDays.equals("0 $days") || adapter.selectedDays.toString() == "1 $days") {
            adapter.selectedDays = adapter.selectedDays.replace(" $days", "")
        }else {
            adapter.selectedDays = adapter.selectedDays
                .replace(" " + adapter.activity.getString(R.string.ntfyme_days), "")
        }

        (parent.getChildAt(0) as TextView).text = adapter.selectedDays
        val updatedValue = adapter.selectedDays
        // The same position indexes both the preference list and its alertDetails. If either
        // lookup yields null, the safe calls skip the write and the value stays only on screen.
        adapter.response.preferences[position]?.alertDetails?.get(position)?.selectedValue = updatedValue
        adapter.isInitialized = true
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
