/*
 * Holds the external benefits detail views, each passed to the constructor, since this class has
 * no inflate of its own.
 */
package app.layout.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

/** The views of fragment_external_benefits_detail that ExternalBenefitsDetailFragment finds and fills. */
class ExternalBenefitsDetailBinding(
    val rootView: ConstraintLayout, val button: CttRejectButton, val firstView: View, val secondView: View,
    val partnerLogo: ImageView, val badge: ImageView, val icon: ImageView, val description: TextView,
    val subDescription: TextView, val subTitle: TextView, val title: TextView, val toolbar: MainScreenCenteredToolbar
) : ViewBinding {
    /**
     * The ConstraintLayout passed in is what callers add to the screen as the binding's root.
     */
    override fun getRoot(): View = rootView
}
