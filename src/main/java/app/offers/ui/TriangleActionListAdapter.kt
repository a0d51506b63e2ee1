/*
 * Feeds a RecyclerView with triangle action cards from items, or one loading card in its non-bonus
 * look while items is empty. Count and view type depend only on whether items is empty. Each card
 * holder gets the owning TriangleActionListHolder as its ItemClickHandler, along with the
 * analytics handler. Binding fills the icon, name, expiry, hero offer label and description, then
 * collapses the card.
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
import handlers.ItemClickHandler
import app.util.date.DateFormatUtils
import ui.binding.ProductDetailBinding
import ui.binding.ImageTextBinding

/**
 * A RecyclerView Adapter showing TriangleActionList items, or a single loading card while the list is empty
 */
class TriangleActionListAdapter(triangleActionListHolder: TriangleActionListHolder, val analyticsHandler: AnalyticsHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is set from the constructor's TriangleActionListHolder, which implements
     * ItemClickHandler, and is passed to each card's click listener.
     */
    val itemClickHandler: ItemClickHandler
    /**
     * Nothing here calls notify after items changes; count, type and bind read it directly.
     */
    var items: MutableList<TriangleActionList> = mutableListOf()

    init {
        itemClickHandler = triangleActionListHolder
    }

    companion object {
        private const val ITEM_TYPE: Int = 0
        private const val LOADING_TYPE: Int = 1
    }

    /**
     * For example, 4 items give 4 rows, while an empty list still gives 1 row for the loading
     * card.
     */
    override fun getItemCount(): Int = if (items.size > 0) {
        items.size
    } else {
        1
    }

    override fun getItemViewType(position: Int): Int = if (items.size > 0) ITEM_TYPE else LOADING_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_TYPE -> {
            TriangleActionViewHolder(
                ProductDetailBinding.inflate(LayoutInflater.from(parent.context), parent), itemClickHandler, analyticsHandler
            )
        }
        LOADING_TYPE -> {
            LoadingViewHolder(
                ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
        else -> {
            // getItemViewType only returns the two constants, so this branch is never reached
            // through it.
            throw IllegalArgumentException("Unknown view type: ${viewType}")
        }
    }

    /**
     * Binds the view holder with the item at the given position
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TriangleActionViewHolder) {
            val binding = viewHolder.binding
            val item = items[position]
            // A null triangleValue becomes an empty string before it fills the hero offer label.
            val triangleValueSubtitle = item.triangleValue?:""
            val triangleValueEndDate = item.endDate

            // Kept on the holder so the click listener can report actionID on expand.
            viewHolder.item = item

            val requestCreator: RequestCreator
            val actionIconUrlComplete = item.actionIconUrlComplete
            // Loads actionIconUrlComplete, whereas the bonus adapter loads the available icon.
            // Both branches share the img_card_offer placeholder and error drawable.
            if (actionIconUrlComplete != null) {
                val image = Uri.parse(actionIconUrlComplete)
                requestCreator = Picasso.get().load(image)
                requestCreator.placeholder(R.drawable.img_card_offer)
                requestCreator.error(R.drawable.img_card_offer)
                requestCreator.into(binding.chevron)
            } else {
                val emptyText = Uri.parse("")
                requestCreator = Picasso.get().load(emptyText)
                requestCreator.placeholder(R.drawable.img_card_offer)
                requestCreator.error(R.drawable.img_card_offer)
                requestCreator.into(binding.chevron)
            }

            val actionName = item.actionName?:""
            binding.price.text = actionName

            // Reads the end date with yyyy-MM-dd HH:mm:ss in Locale.CANADA and reformats it as
            // full month name and day in the device locale.
            if (triangleValueEndDate != null) {
                val formattedDate = DateFormatUtils.parseDate(triangleValueEndDate, "yyyy-MM-dd HH:mm:ss", Locale.CANADA)
                val expiryDate = SimpleDateFormat("MMMM, dd", Locale.getDefault()).format(formattedDate)
                binding.title.text = viewHolder.itemContext().getString(R.string.triangle_offer_details_expires_on_date, expiryDate)
            } else {
                val formattedDate = DateFormatUtils.parseDate(Date().toString(), "yyyy-MM-dd HH:mm:ss", Locale.CANADA)
                val expiryDate = SimpleDateFormat("MMMM, dd", Locale.getDefault()).format(formattedDate)
                binding.title.text = viewHolder.itemContext().getString(R.string.triangle_offer_details_expires_on_date, expiryDate)
            }


            binding.label.text = viewHolder.itemContext().getString(R.string.triangle_offers_bonus_card_hero_offer, triangleValueSubtitle)
            binding.subtitle.text = item.actionMarketingDescription?:""
            // Every bind collapses the details and clears expanded, so a recycled holder keeps no
            // other item's open state.
            binding.container.visibility = View.GONE
            viewHolder.expanded = false

        } else if (viewHolder is LoadingViewHolder) {
            // The loading card takes its non-bonus look here.
            viewHolder.setLoading(false)
        }
    }
}
