/*
 * RecyclerView adapter that shows each ExternalBenefitsPojo as a card. onCreateViewHolder inflates
 * the card layout, and the view holder looks up its views once. onBindViewHolder fills the title,
 * subtitle and logo and attaches an ExternalPartnerClickListener to the call-to-action text. That
 * listener reaches the hosting BenefitsFragment through this adapter's fragment field.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.retail.benefits.BenefitsFragment
import ca.renlerix.retail.benefits.external_benefits_pojo.ExternalBenefitsPojo
import java.util.ArrayList

class ExternalBenefitsAdapter(val fragment: BenefitsFragment, val items: ArrayList<ExternalBenefitsPojo>) :
    RecyclerView.Adapter<ExternalBenefitsAdapter.ExternalBenefitViewHolder>() {

    override fun getItemCount(): Int {
        // This gives the same value as items.size, since a size is never negative; an empty list
        // yields zero rows.
        return if (items.size > 0) items.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExternalBenefitViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_external_benefits_card, parent, false)
        return ExternalBenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExternalBenefitViewHolder, position: Int) {
        val pojo = items[position]
        holder.title.text = pojo.title
        holder.subtitle.text = pojo.description
        // pojo.icon is used as a drawable resource id, resolved against the logo view's context.
        holder.logo.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.logo.context, pojo.icon))
        holder.actionButton.setOnClickListener(ExternalPartnerClickListener(this, pojo))
    }

    class ExternalBenefitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = itemView.findViewById(R.id.external_benefits_card)
        val logo: ImageView = itemView.findViewById(R.id.partner_logo)
        val title: TextView = itemView.findViewById(R.id.benefit_title_txt)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle_text)
        val actionButton: TextView = itemView.findViewById(R.id.call_to_action_txt)
    }
}
