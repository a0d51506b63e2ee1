/*
 * Uses a web-view base fragment whose extra row is hidden or kept depending on the inherited
 * title. The binding is created in onCreateView and used in onViewCreated. There the title is
 * compared with two string resources to decide which toolbar action, label, divider and cart
 * button stay visible.
 */
package ca.renlerix.retail.account.terms_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.ui.binding3.LinearDividerRowBinding
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import app.terms4.AppTermsPdfClickListener

/**
 * Webview fragment that appear and load app terms and conditions
 */
class TriangleAppTermsConditionsFragment : GalmeTixFragment() {

    lateinit var binding: LinearDividerRowBinding
    lateinit var cartBtn: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LinearDividerRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.configureActionButton(R.id.thumb_bouncer, true)

        //gets resources and set toolbarcartbutton functions
        cartBtn = view.findViewById(ca.renlerix.retail.common.R.id.toolbar_cart_button)
        // The domestic title adds a second toolbar action and hides the label row. The select
        // title hides the label row and the cart button. Any other title leaves all three visible.
        if (title.toString() == getString(R.string.rcr_description_domestic)) {
            toolbar.configureActionButton(R.id.thumb_oil_Can_solution, true)
            binding.labelText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else if (title.toString() == getString(R.string.rcr_description_select)) {
            binding.labelText.visibility = View.GONE
            binding.divider.visibility = View.GONE
            cartBtn.visibility = View.GONE
        }
        // The listener is attached in every branch, including when the button was just set to GONE
        // and cannot be tapped.
        cartBtn.setOnClickListener(AppTermsPdfClickListener(this))
    }

}
