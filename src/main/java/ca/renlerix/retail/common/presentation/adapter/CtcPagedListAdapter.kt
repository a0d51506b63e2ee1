package ca.renlerix.retail.common.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Basic adapter delegating diff logic. The ongoing work is done asynchronously on a background thread.
 * It uses a DiffUtil.ItemCallback to compute equality between items.
 *
 * This implementation adds an observer for the adapter's paging load state and scrolls the list
 * back to the top on REFRESH load state changes, except for the first one after attaching.
 *
 * @see PagingDataAdapter
 */
abstract class CtcPagedListAdapter<T : Any, V : BindingViewHolder<out T>>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, V>(diffCallback) {

    /**
     * True from attach until the first matching REFRESH state is collected, so that state causes
     * no scroll.
     */
    private var attachedToRecycler = false

    fun inflaterFor(view: View) = LayoutInflater.from(view.context)

    class DefaultItemCallback<T>() : DiffUtil.ItemCallback<T>() {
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

    /**
     * Final, so subclasses cannot replace this observer setup.
     */
    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedToRecycler = true
        // Without a view tree lifecycle owner no observer starts and the list never auto-scrolls.
        // The collector stops with the owner's lifecycleScope.
        recyclerView.findViewTreeLifecycleOwner()?.also { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch {
                // Two states count as equal only when both sources' refresh is LoadState.NotLoading, so a run
                // of them collapses into one emission, and the filter keeps only those. The net
                // effect is at most one scroll each time refresh enters LoadState.NotLoading.
                loadStateFlow
                    // Only emit when REFRESH LoadState changes...
                    .distinctUntilChanged { old, new ->
                        old.source.refresh is LoadState.NotLoading
                                && new.source.refresh is LoadState.NotLoading
                    }
                    // Only pass on states selected by their REFRESH load state...
                    .filter { loadState ->
                        loadState.refresh is LoadState.NotLoading
                    }
                    // Scroll to top, except for the first state after attaching...
                    .collect {
                        if (attachedToRecycler) {
                            //  Ignores the first attach, avoiding scrolling on first entry.
                            attachedToRecycler = false
                        } else {
                            recyclerView.scrollToPosition(0)
                        }
                    }
            }
        }
    }
}
