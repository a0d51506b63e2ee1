/*
 * Reacts to a Boolean validity flag by toggling the card error banner, the card image border and
 * the error text on the form.
 */
package linkcard

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.R
import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment

class ErrorVisibilityObserver(
    val fragment: CoreLinkCardFormFragment<LinkCardViewModel>
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        fragment.binding.apply {
            // true hides the error banner and gives the card the blue info border; false shows the
            // banner with the red error border.
            linkcardError.root.visibility = if (value)
                View.GONE else View.VISIBLE

            cardImage.setBackgroundResource(
                if (value)
                    R.drawable.bg_border_light_grey_info_blue
                else
                    R.drawable.bg_border_error_error_red
            )
            // The message is set on every change, whichever value arrives.
            linkcardError.txtInputErrorText.text = fragment.getString(R.string.link_card_error_message)
        }
    }
}
