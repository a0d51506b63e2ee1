package annualtopup

import android.view.View
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment

/** The back image: leaves the annual top-up screen. */
class BackClickListener(val fragment: AnnualTopUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navController.navigateUp()
    }
}
