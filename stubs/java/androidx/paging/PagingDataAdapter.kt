// Stand-in for androidx.paging's PagingDataAdapter (paging-runtime is not served by a registry).
// It hands the paging work to paging-common's PagingDataPresenter and tells the RecyclerView of each change.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Unlike paging-runtime, which diffs each new list with the DiffUtil callback, this stub ignores
 * diffCallback and never diffs.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            // A refresh or a drop redraws every row here, where paging-runtime reports only the
            // changed, inserted or removed ranges.
            when (event) {
                is PagingDataEvent.Refresh -> notifyDataSetChanged()
                is PagingDataEvent.Prepend -> notifyItemRangeInserted(event.oldPlaceholdersBefore, event.inserted.size)
                is PagingDataEvent.Append -> notifyItemRangeInserted(event.startIndex, event.inserted.size)
                is PagingDataEvent.DropPrepend -> notifyDataSetChanged()
                is PagingDataEvent.DropAppend -> notifyDataSetChanged()
            }
        }
    }

    private var collectJob: Job? = null

    val loadStateFlow: Flow<CombinedLoadStates> get() = presenter.loadStateFlow.filterNotNullStates()

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        collectJob?.cancel()
        collectJob = lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size
}

private fun kotlinx.coroutines.flow.StateFlow<CombinedLoadStates?>.filterNotNullStates(): Flow<CombinedLoadStates> =
    kotlinx.coroutines.flow.flow { collect { if (it != null) emit(it) } }
