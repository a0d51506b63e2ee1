/*
 * On the keyboard's Done action, submits the card through the fragment and then hides the
 * keyboard.
 */
package app.linkcard.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util2.KeyboardUtils
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class LinkCardEditorActionListener(private val fragment: LinkCardFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onSubmitCard()
            KeyboardUtils.hideKeyboard(view!!)
        }
        // Every action is reported as handled, including ones other than Done, which are otherwise
        // ignored.
        return true
    }
}
