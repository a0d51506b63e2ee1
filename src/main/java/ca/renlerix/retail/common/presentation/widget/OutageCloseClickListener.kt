/*
 * A close-button handler that hides the banner's content and then notifies the banner's close
 * listener, if one is set.
 */
package ca.renlerix.retail.common.presentation.widget

import android.view.View
import androidx.core.view.isVisible

class OutageCloseClickListener(private val banner: OutageBannerWidget) : View.OnClickListener {

    override fun onClick(v: View?) {
        banner.binding.contentLayout.isVisible = false
        banner.closeListener?.invoke()
    }
}
