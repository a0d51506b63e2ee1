/*
 * On tap, navigates from the holder's view to the triangle offers destination, passing
 * OfferTargetTabName set to Bonus in the bundle.
 */
package app.offers.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController

class OpenBonusTabClickListener(val holder: WelcomeCardViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("OfferTargetTabName", "Bonus")
        holder.itemView.findNavController().navigate(R.id.action_triangle_offers, bundle)
    }
}
