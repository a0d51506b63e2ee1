/*
 * Window insets listener that sets a view's bottom padding to the system bars' bottom inset while
 * keeping its other padding.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class InsetsPaddingListener(): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, it.bottom)
        }

        // Insets are passed on unconsumed.
        return insets
    }
}
