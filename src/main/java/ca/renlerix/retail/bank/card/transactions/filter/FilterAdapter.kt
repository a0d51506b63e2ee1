/*
 * Adapter that shows one checkbox row per filter entry, reading each entry's name as a yyyy-MM-dd
 * date and displaying it as a short date. The row count and binding come straight from
 * filterDataModels. visibleFilters is a separate list that starts as a copy and is refilled by
 * FilterClickListener, but the count and binding never read it. Every view holder gets the
 * fragment so its row can report clicks back to it.
 */
package ca.renlerix.retail.bank.card.transactions.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.CheckBoxRowBinding
import app.util.date.DateFormatUtils
import app.util2.DateFormatter
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
internal class FilterAdapter(
    val fragment: FilterFragment,
    val filterDataModels: List<FilterDataModel>
) : RecyclerView.Adapter<FilterViewHolder>() {
    /**
     * Filled once here from filterDataModels; later changes to either list are not copied to the
     * other.
     */
    val visibleFilters = arrayListOf<FilterDataModel>()

    init {
        visibleFilters.addAll(filterDataModels)
    }

    override fun getItemCount(): Int {
        return filterDataModels.size
    }

    override fun onBindViewHolder(viewHolder: FilterViewHolder, position: Int) {
        val filter = filterDataModels[position]
        // Only the final row counts as last: with 4 filters, just position 3 hides its separator.
        val lastInSection = (position == filterDataModels.size - 1)
        viewHolder.model = filter
        with(viewHolder.binding) {
            // filter.name must be year, month and day in yyyy-MM-dd form.
            val date = DateFormatUtils.parseDate(filter.name, "yyyy-MM-dd", Locale.CANADA)
            titleText.text = DateFormatter.formatShortDate(date)
            checkBox.isChecked = filter.selected
            // the last row hides its separator but keeps its space
            subtitleText.visibility = if (lastInSection) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = CheckBoxRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        // The holder keeps the fragment, so row clicks can reach the fragment's state.
        return FilterViewHolder(binding, fragment)
    }
}
