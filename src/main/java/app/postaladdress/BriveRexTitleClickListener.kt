package app.postaladdress

import android.view.View
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponseItem

/** A tapped suggestion row (its text or its arrow): the screen looks the suggestion up. */
class BriveRexTitleClickListener(val adapter: BriveRexAdapter, val item: BriveRexResponseItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.fragment.onAddressSelected(item)
    }
}
