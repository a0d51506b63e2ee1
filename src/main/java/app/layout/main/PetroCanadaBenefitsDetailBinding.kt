/*
 * Holds the four texts, button and toolbar of the Petro-Canada benefits detail screen, all passed
 * to the constructor.
 */
package app.layout.main

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

/** The views of fragment_petro_canada_detail that PetroCanadaBenefitsDetailFragment fills. */
class PetroCanadaBenefitsDetailBinding(
    val rootView: ConstraintLayout, val firstText: TextView, val secondText: TextView, val thirdText: TextView,
    val fourthText: TextView, val button: CttRejectButton, val toolbar: MainScreenCenteredToolbar
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed in as this binding's root.
     */
    override fun getRoot(): View = rootView
}
