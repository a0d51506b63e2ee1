package ca.renlerix.retail.bank.card.transactions.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SelectionListener
import ca.renlerix.retail.common.R
import ca.renlerix.retail.common.widget.BaseBottomSheetDialogFragment
import functions.OneArgFunction

/**
 * Bottom sheet of the card's statement dates. Each row's box marks its date; apply hands the whole
 * list to onApply and closes the sheet, reset clears every box, close leaves the filters as they were.
 */
class FilterFragment(
    val filterDataModels: ArrayList<FilterDataModel>,
    val onApply: OneArgFunction<Any?, Any?>
) : BaseBottomSheetDialogFragment(R.layout.fragment_transaction_filter), SelectionListener {

    internal var adapter: FilterAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FilterAdapter(this, filterDataModels)
        val list = view.findViewById<RecyclerView>(R.id.filterList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.findViewById<View>(R.id.filterClose).setOnClickListener(FilterCloseClickListener(this))
        view.findViewById<View>(R.id.filterReset).setOnClickListener(FilterClickListener(this, 0))
        view.findViewById<View>(R.id.filterApply).setOnClickListener {
            onApply.invoke(filterDataModels)
            dismiss()
        }
    }

    override fun onItemChanged(position: Int, isSelected: Boolean) {
        filterDataModels[position].selected = isSelected
    }
}
