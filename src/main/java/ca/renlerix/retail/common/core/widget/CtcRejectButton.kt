package ca.renlerix.retail.common.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.dratabex.triangle.R

/**
 * A widget that styles the button with the CTC theme.
 */
class CtcRejectButton(
    context: Context, attrs: AttributeSet?
) : AppCompatButton(context, attrs) {
    init {
        // Set after the super constructor, so this drawable replaces any background given in the
        // layout.
        setBackgroundResource(R.drawable.ctc_button_reject)
        isEnabled = true
        isClickable = true

        /**
         * By default, Android will make the button text ALL_CAPS which is a total pain in the butt.
         * Anything displayed on the UI should be directly as the designer has created it. So, we manage
         * the capitalization ourselves and not Android.
         */
        transformationMethod = null

        // Also set in code, so red overrides any textColor from XML or style.
        setTextColor(Color.RED)

        isAllCaps = false
    }
}
