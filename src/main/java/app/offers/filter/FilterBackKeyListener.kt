package app.offers.filter

import android.view.KeyEvent
import android.view.View
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment

/** Back on the filter screen closes it without applying the edited filters. */
class FilterBackKeyListener(private val fragment: FilterFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) closeFilters(fragment)
        return true
    }
}
