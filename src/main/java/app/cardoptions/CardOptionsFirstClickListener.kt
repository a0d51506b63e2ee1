package app.cardoptions

import android.view.View
import ca.renlerix.retail.loyaltycards.core.cardoptions.CoreCardOptionsFragment

/** The first row of the card options: link an existing card. */
class CardOptionsFirstClickListener(val fragment: CoreCardOptionsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.viewModel as CoreCardOptionsViewModel).onLinkCardSelected()
    }
}
