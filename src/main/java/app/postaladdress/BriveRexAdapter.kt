/*
 * Shows address suggestions from a BriveRexResponse in a RecyclerView, one row per item inflated
 * from address_suggestion. Each row has a title and, only when the item has a description, a
 * subtitle and an arrow. Rows read items by position. Reassigning items does not refresh the list
 * by itself, because the setter is the default one. Tapping the title or the arrow passes the
 * adapter and that row's item to BriveRexTitleClickListener.
 */
package app.postaladdress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponseItem
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BriveRexAdapter(val fragment: PostalAddressFragment) : RecyclerView.Adapter<BriveRexAdapter.BriveRexViewHolder>() {
    /**
     * Starts as an empty BriveRexResponse, so the list shows no rows until items is reassigned.
     */
    var items = BriveRexResponse()

    @Instrumented
    class BriveRexViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val titleView: TextView = view.findViewById(R.id.address_suggestion)
        val subtitleView: TextView = view.findViewById(R.id.address_sub_text)
        val iconView: ImageView = view.findViewById(R.id.arrow_right)
    }

    override fun getItemCount(): Int {
        // A size of zero or less yields 0, so an empty response shows no rows.
        return if (items.size > 0){
            items.size
        } else 0
    }

    override fun onBindViewHolder(viewHolder: BriveRexViewHolder, position: Int) {
        val secondTitleView = viewHolder.subtitleView
        val arrowImage = viewHolder.iconView
        val item: BriveRexResponseItem = items[position]
        viewHolder.titleView.text = item.Text
        // Only an exactly empty Description hides the subtitle and arrow. Because rows are
        // recycled, the else branch must set both back to VISIBLE, or a reused row would stay
        // hidden.
        if (item.Description == ""){
            secondTitleView.visibility = View.GONE
            arrowImage.visibility = View.GONE
        } else {
            secondTitleView.visibility = View.VISIBLE
            arrowImage.visibility = View.VISIBLE
            secondTitleView.text = item.Description
        }
        // New listeners are attached on every bind, so a recycled row always points at the item it
        // now shows.
        viewHolder.titleView.setOnClickListener(BriveRexTitleClickListener(this, item))
        arrowImage.setOnClickListener(BriveRexTitleClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BriveRexViewHolder {
        return BriveRexViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.address_suggestion, parent, false))
    }

}
