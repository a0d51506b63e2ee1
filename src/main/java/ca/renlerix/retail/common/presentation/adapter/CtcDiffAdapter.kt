/*
 * Base RecyclerView adapter whose items live in an AsyncListDiffer. submitList has the differ diff
 * the new list in the background, and the differ then reports inserts, removals and moves to this
 * adapter.
 */
package ca.renlerix.retail.common.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic adapter delegating diff logic The ongoing work is done asynchronously
 * @see AsyncListDiffer
 */
abstract class CtcDiffAdapter<T, V: RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>): RecyclerView.Adapter<V>() {
    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    /**
     * Reads the differ's current list, so an index at or past its size throws.
     */
    fun itemAt(index: Int): T{
        return differ.currentList[index]
    }

    fun inflaterFor(view: View) = LayoutInflater.from(view.context)

    /**
     * Until the diff finishes, itemAt and getItemCount still see the previous list.
     */
    fun submitList(list : List<T>){
        differ.submitList(list)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
