/*
 * Styles a Toolbar as it is built. Outside the layout editor it sets a back arrow, an elevation
 * and the primary background color. The navigation button then finishes the hosting Activity.
 */
package ca.renlerix.retail.common.core.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dratabex.triangle.R

class SimpleToolbar(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if reading an attribute
     * throws.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.Toolbar, R.attr.toolbarStyle, 0)
            .run {
                try {
                    getResourceId(R.styleable.Toolbar_titleTextAppearance, DEFAULT_VALUE)
                } finally {
                    recycle()
                }
            }

        // Skip the styling in the layout editor.
        if (!isInEditMode) {
            // customize nav icon
            setNavigationIcon(R.drawable.ctc_ic_arrow_back)
            elevation = resources.getDimension(R.dimen.ctc_base_toolbar_elevation)
            setBackgroundColor(ContextCompat.getColor(context, R.color.ctc_color_primary))
            // The safe cast means that when the view's context is not itself an Activity, such as
            // a wrapped context, the click does nothing.
            setNavigationOnClickListener {
                // Navigation always goes back, so finish the current activity
                (context as? Activity)?.finish()
            }
        }
    }

    override fun setTitleTextAppearance(context: Context, resId: Int) {
        super.setTitleTextAppearance(context, resId)
    }
}
