/*
 * Spinner adapter that labels each item through a LabelProvider. It uses one layout for the closed
 * spinner and another for the drop-down rows.
 */
package ca.renlerix.retail.common.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DropDownAdapter<T>(context: Context, private val labelProvider: LabelProvider<T>) : ArrayAdapter<T>(context, R.layout.spinner_item) {

    init {
        setDropDownViewResource(R.layout.spinner_item_layout)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
         // The cast requires the row layout's root to be a TextView; the provider's label replaces
         // the base adapter's toString text.
         return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            // A null item keeps whatever text the base adapter set.
            getItem(position)?.also {
                text = labelProvider.getLabel(it)
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
         return (super.getView(position, convertView, parent) as TextView).apply {
            getItem(position)?.also {
                text = labelProvider.getLabel(it)
            }
        }
    }

    interface LabelProvider<T> {
        fun getLabel(item: T?): String
    }
}
