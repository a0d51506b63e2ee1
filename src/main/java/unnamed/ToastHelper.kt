/*
 * Shows a long toast with a custom layout holding the given text, a tinted divider and a leading
 * icon. The toast is pinned to the top of the screen and stretched across its width. Its vertical
 * offset is derived from the theme's action bar height in pixels.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import util.DimensionConverter

object ToastHelper {

    @JvmStatic
    fun showCustomToast(activity: FragmentActivity, text: String) {
        val typedValue = TypedValue()
        var actionBarHeight = 0
        // If the theme doesn't resolve actionBarSize, the height stays 0 and the offset below
        // works out to 0.
        if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
        }

        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, since the toast takes the view as its own content.
        val layout = inflater.inflate(2131558661, null)
        val toastText = layout.findViewById<TextView>(2131362661)
        val warningDivider = layout.findViewById<View>(2131362270)

        toastText.text = text
        warningDivider.setBackgroundColor(activity.getColor(2131100230))
        toastText.setCompoundDrawablesWithIntrinsicBounds(2131231418, 0, 0, 0)

        val toast = Toast(activity)
        val baseMargin = actionBarHeight.toFloat()
        // The multiplier is one percent of the action bar height.
        val marginMultiplier = baseMargin / 100f * 1

        // Offset below the action bar, a bit smaller for tall action bars
        val finalMargin = if (baseMargin > 160) {
             // For 168 px: 168 + 1.68 × 72 = 288.96. For 144 px: 144 + 1.44 × 80 = 259.2. A height
             // of exactly 160 takes the 80 branch.
             baseMargin + (marginMultiplier * 72)
        } else {
             baseMargin + (marginMultiplier * 80)
        }

        // The computed margin passes through DimensionConverter.convert before it is used as the y
        // offset.
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, DimensionConverter.convert(finalMargin))
        toast.setDuration(Toast.LENGTH_LONG)
        toast.setView(layout)
        toast.show()
    }
}
