package app.cardoptions

import android.view.View
import ca.renlerix.retail.loyaltycards.core.cardoptions.CoreCardOptionsFragment

/** The second row of the card options: get a new rewards card. */
class CardOptionsSecondClickListener(val fragment: CoreCardOptionsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.viewModel as CoreCardOptionsViewModel).onNewCardSelected()
    }
}
