package ca.renlerix.retail.common.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic adapter delegating diff logic The ongoing work is done asynchronously
 * on a background thread. It uses a DiffUtil.ItemCallback to compute equality between items, see
 * [ListAdapter].
 *
 * @see ListAdapter
 * @see CtcPagedListAdapter
 */
abstract class CtcListAdapter<T, V : RecyclerView.ViewHolder> : ListAdapter<T, V> {
    /**
     * With the default callback, items match only when equals is true, so an edited item shows up
     * as a removal plus an insertion rather than a change.
     */
    constructor() : super(DefaultItemCallback())
    constructor(callback: DefaultItemCallback<T>) : super(callback)

    fun inflaterFor(view: View) = LayoutInflater.from(view.context)

    /**
     * Open so subclasses can override item identity while keeping equality for contents.
     */
    open class DefaultItemCallback<T> : DiffUtil.ItemCallback<T>() {

        /**
         * Delegates the answer to the default equals method of objects
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return The result of the equality check between the old and new items
         */
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        /**
         * Delegates the answer to the default equals method of objects
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return The result of the equality check between the old and new items
         */
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

    }
}
