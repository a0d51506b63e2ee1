/*
 * Base view holder built on a view binding's root view, giving subclasses shortcuts to the item
 * view's context, resources and strings.
 */
package ca.renlerix.retail.common.presentation.adapter

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun itemContext(): Context {
        return itemView.context
    }

    fun itemResources(): Resources {
        return itemView.resources
    }

    fun stringOf(@StringRes id: Int): String {
        return itemResources().getString(id)
    }

    /**
     * The arguments fill the string's format placeholders in order, as String.format does.
     */
    fun formatStringOf(@StringRes id: Int, vararg args: Any): String {
        return itemResources().getString(id, *args)
    }
}
