/*
 * A toolbar that reads its title text appearance from the standard Toolbar attributes. Outside the
 * layout editor, it also applies a back navigation icon, the toolbar elevation, the primary-color
 * background and a NavigateUpClickListener.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ca.renlerix.retail.common.R

class SimpleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs, 0) {

    override fun setTitleTextAppearance(context: Context, titleTextAppearance: Int) {
        super.setTitleTextAppearance(context, titleTextAppearance)
    }

    init {
        // Attributes are resolved against the toolbarStyle theme attribute, so a style set there
        // can also supply the title appearance.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.Toolbar,
            R.attr.toolbarStyle,
            0
        )
        try {
            // A zero resource id means no appearance was given, and the default is kept.
            val titleTextAppearance = attributes.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
            if (titleTextAppearance != 0) setTitleTextAppearance(context, titleTextAppearance)
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading an attribute
            // throws.
            attributes.recycle()
        }
        if (!isInEditMode) {
            setNavigationIcon(R.drawable.back)
            elevation = resources.getDimension(R.dimen.ds_toolbar_elevation)
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            setNavigationOnClickListener(NavigateUpClickListener(this))
        }
    }
}
