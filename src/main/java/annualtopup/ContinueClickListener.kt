package annualtopup

import android.view.View
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment

/** Continue: the summary is read, back to the benefits it was opened from. */
class ContinueClickListener(val fragment: AnnualTopUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.navController.popBackStack()
    }
}
