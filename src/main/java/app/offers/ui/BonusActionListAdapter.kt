/*
 * Feeds a RecyclerView with bonus action cards from items, or a single loading card while items is
 * empty. The item count and view type look only at whether items is empty, so all rows share one
 * type at a time. onCreateViewHolder builds a BonusActionViewHolder or LoadingViewHolder to match,
 * and onBindViewHolder fills it. Binding resets each card to collapsed, because the click listener
 * keeps expansion state on the holder, which is recycled.
 */
package app.offers.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.callemex.triangle.triangle_action.network.model.TriangleActionList
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import handlers.AnalyticsHandler
import app.util.date.DateFormatUtils
import ui.binding.ProductDetailBinding
import ui.binding.ImageTextBinding

/**
 * A RecyclerView Adapter showing bonus TriangleActionList items, or a single loading card while the list is empty
 */
class BonusActionListAdapter(val analyticsHandler: AnalyticsHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class calls notify after items changes; count, type and bind read the list
     * directly.
     */
    var items: MutableList<TriangleActionList> = mutableListOf()

    companion object {
        private const val ITEM_TYPE: Int = 0
        private const val LOADING_TYPE = 1
    }

    /**
     * For example, 3 items give a count of 3, and 0 items give 1, the loading row.
     */
    override fun getItemCount(): Int = if (items.size > 0) {
        items.size
    } else {
        1
    }

    override fun getItemViewType(position: Int): Int = if (items.size > 0) ITEM_TYPE else LOADING_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TYPE -> {
            BonusActionViewHolder(
                ProductDetailBinding.inflate(LayoutInflater.from(parent.context), parent), analyticsHandler
            )
        }
        LOADING_TYPE -> {
            LoadingViewHolder(
                ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
        else -> {
            // Only the two companion constants are valid, and getItemViewType returns nothing
            // else.
            throw IllegalArgumentException("Unknown view type: ${viewType}")
        }
    }

    /**
     * Binds the view holder with the item at the given position
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is BonusActionViewHolder) {
            val binding = viewHolder.binding
            val item = items[position]
            val triangleValueEndDate = item.endDate

            // Stored so the click listener can read actionID when the card is expanded.
            viewHolder.item = item

            val requestCreator: RequestCreator
            val actionIconUrlAvailable = item.actionIconUrlAvailable
            // Both branches load into the chevron view with the same placeholder and error
            // drawable; only the loaded Uri differs.
            if (actionIconUrlAvailable != null) {
                val image = Uri.parse(actionIconUrlAvailable)
                requestCreator = Picasso.get().load(image)
                requestCreator.placeholder(R.drawable.lb_brand_placeholder)
                requestCreator.error(R.drawable.lb_brand_placeholder)
                requestCreator.into(binding.chevron)
            } else {
                val emptyText = Uri.parse("")
                requestCreator = Picasso.get().load(emptyText)
                requestCreator.placeholder(R.drawable.lb_brand_placeholder)
                requestCreator.error(R.drawable.lb_brand_placeholder)
                requestCreator.into(binding.chevron)
            }

            binding.price.text = item.actionName?:""

            // A present end date is read with the pattern yyyy-MM-dd HH:mm:ss in Locale.CANADA,
            // then reformatted as the full month name and two-digit day in the device locale for
            // the expiry string.
            if (triangleValueEndDate != null) {
                val formattedDate = DateFormatUtils.parseDate(triangleValueEndDate, "yyyy-MM-dd HH:mm:ss", Locale.CANADA)
                val expiryDate = SimpleDateFormat("MMMM, dd", Locale.getDefault()).format(formattedDate)
                binding.title.text = viewHolder.itemContext().getString(R.string.bonus_offers_details_expires_on_date, expiryDate)
            } else {
                val formattedDate = DateFormatUtils.parseDate(Date().toString(), "yyyy-MM-dd HH:mm:ss", Locale.CANADA)
                val expiryDate = SimpleDateFormat("MMMM, dd", Locale.getDefault()).format(formattedDate)
                binding.title.text = viewHolder.itemContext().getString(R.string.bonus_offers_details_expires_on_date, expiryDate)
            }

            binding.label.text = item.triangleValue?:""

            binding.subtitle.text = item.actionMarketingDescription?:""
            // Every bind hides the details and clears expanded, so a recycled holder never carries
            // another item's open state.
            binding.container.visibility = View.GONE
            viewHolder.expanded = false

        } else if (viewHolder is LoadingViewHolder) {
            // The loading card takes its bonus look here.
            viewHolder.setLoading(true)
        }
    }
}
